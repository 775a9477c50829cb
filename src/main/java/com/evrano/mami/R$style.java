/*
 * Maps each style resource name to the integer identifier that Android APIs accept wherever a
 * style or theme ID is expected, for example Activity.setTheme, a Dialog constructor or
 * Context.obtainStyledAttributes. The class has no methods and no mutable state: every member is a
 * public static final int whose value is fixed when the class is compiled. Code elsewhere reads
 * these fields only by name and hands the number to the framework, which resolves it against the
 * packaged resource table. Layout and style XML refers to the same styles by their dotted resource
 * names, not through these fields.
 */
package com.evrano.mami;

/**
 * Final, and every member is static, so there is nothing to extend and no reason to create an
 * instance; read fields as R$style.Name. Because each field is a compile-time constant, javac
 * copies the number into every class that uses it. If a value here changes, any class compiled
 * against the old value keeps the old number until it is recompiled too. Resource identifiers can
 * be reassigned when resources are added or removed, so these ints should be used within one build
 * and never stored for later runs.
 */
public final class R$style
{
  /**
   * Declaration order mostly follows character order of the names, and in that order uppercase
   * letters sort before '_'. So ActionBarContextView ('C') comes before ActionBar_TitleText ('_'),
   * even though its value 2131361914 is larger than ActionBar_TitleText's 2131361912 on the line
   * below. Neither position nor value order carries meaning, so code must not compare these
   * numbers or step from one to the next.
   */
  public static final int ActionBarContextView = 2131361914;
  public static final int ActionBarPopupThemeOverlay = 2131361915;
  public static final int ActionBarThemeOverlay = 2131361916;
  /**
   * ActionBar_TitleText (2131361912) and ActionBar_TitleText_Small (2131361913) differ by exactly
   * 1. Adjacent values like these are still separate identifiers, so never compute one from
   * another by adding an offset.
   */
  public static final int ActionBar_TitleText = 2131361912;
  public static final int ActionBar_TitleText_Small = 2131361913;
  public static final int ActivityAnimation = 2131361917;
  public static final int AlertDialog_AppCompat = 2131361918;
  public static final int AlertDialog_AppCompat_Light = 2131361919;
  /**
   * The three styles with this prefix hold consecutive values, 2131361920 to 2131361922. Each must
   * be passed as its own field, because adjacency of values does not survive a change to the
   * resource set.
   */
  public static final int AndroidImageSlider_Attractive_Rect_Blue = 2131361920;
  public static final int AndroidImageSlider_Corner_Oval_Orange = 2131361921;
  public static final int AndroidImageSlider_Magnifier_Oval_Black = 2131361922;
  public static final int Animation_AppCompat_Dialog = 2131361923;
  public static final int Animation_AppCompat_DropDownUp = 2131361924;
  /**
   * AppStart and AppTheme are ordinary style identifiers like the rest. Either can be passed to an
   * API that takes a theme ID, which must happen before views are inflated for the theme to affect
   * them.
   */
  public static final int AppStart = 2131361925;
  public static final int AppTheme = 2131361926;
  public static final int AutoCompleteTextViewStyle = 2131361927;
  /**
   * BaseText (2131361973) is declared before Base_AlertDialog_AppCompat (2131361928) because 'T'
   * sorts before '_', yet its value is 45 larger. The BaseText, BaseText_Large and BaseText_Medium
   * values (2131361973 to 2131361975) sit together, after the whole Base_ block.
   */
  public static final int BaseText = 2131361973;
  public static final int BaseText_Large = 2131361974;
  public static final int BaseText_Medium = 2131361975;
  /**
   * In Android style naming, an underscore in a field name stands for a dot in the resource name,
   * and a dotted name with no explicit parent inherits from its prefix. So
   * Base_AlertDialog_AppCompat_Light names a style that by default inherits from
   * Base_AlertDialog_AppCompat. Renaming a style therefore can change both this field and the
   * parent chain of its children.
   */
  public static final int Base_AlertDialog_AppCompat = 2131361928;
  public static final int Base_AlertDialog_AppCompat_Light = 2131361929;
  public static final int Base_Animation_AppCompat_Dialog = 2131361930;
  public static final int Base_Animation_AppCompat_DropDownUp = 2131361931;
  /**
   * Base_DialogWindowTitleBackground_AppCompat (2131361933) comes before
   * Base_DialogWindowTitle_AppCompat (2131361932) because 'B' sorts before '_'. This is a case
   * where the later-declared field has the smaller value.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2131361933;
  public static final int Base_DialogWindowTitle_AppCompat = 2131361932;
  /**
   * The Base_TextAppearance_AppCompat values are not contiguous. Body1 is 2131361843 but Button,
   * two lines down, is 2131361819, 24 lower. A check of the form "id between first and last of
   * this group" would therefore give wrong answers.
   */
  public static final int Base_TextAppearance_AppCompat = 2131361842;
  public static final int Base_TextAppearance_AppCompat_Body1 = 2131361843;
  public static final int Base_TextAppearance_AppCompat_Body2 = 2131361844;
  public static final int Base_TextAppearance_AppCompat_Button = 2131361819;
  public static final int Base_TextAppearance_AppCompat_Caption = 2131361845;
  public static final int Base_TextAppearance_AppCompat_Display1 = 2131361846;
  public static final int Base_TextAppearance_AppCompat_Display2 = 2131361847;
  public static final int Base_TextAppearance_AppCompat_Display3 = 2131361848;
  public static final int Base_TextAppearance_AppCompat_Display4 = 2131361849;
  public static final int Base_TextAppearance_AppCompat_Headline = 2131361850;
  public static final int Base_TextAppearance_AppCompat_Inverse = 2131361796;
  public static final int Base_TextAppearance_AppCompat_Large = 2131361851;
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131361797;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131361852;
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131361853;
  public static final int Base_TextAppearance_AppCompat_Medium = 2131361854;
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131361798;
  public static final int Base_TextAppearance_AppCompat_Menu = 2131361855;
  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131361934;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131361856;
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131361857;
  public static final int Base_TextAppearance_AppCompat_Small = 2131361858;
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131361799;
  public static final int Base_TextAppearance_AppCompat_Subhead = 2131361859;
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131361800;
  public static final int Base_TextAppearance_AppCompat_Title = 2131361860;
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131361801;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131361861;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131361862;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131361863;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131361864;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131361865;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131361866;
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131361867;
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131361935;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131361868;
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131361869;
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131361870;
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131361871;
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131361936;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131361872;
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131361873;
  /**
   * Base_ThemeOverlay_* is declared ahead of Base_Theme_* because in "ThemeOverlay" the letter 'O'
   * sorts before the '_' in "Theme_". The values, 2131361945 to 2131361949, also sit apart from
   * the Base_Theme_ values.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2131361945;
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131361946;
  public static final int Base_ThemeOverlay_AppCompat_Dark = 2131361947;
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131361948;
  public static final int Base_ThemeOverlay_AppCompat_Light = 2131361949;
  public static final int Base_Theme_AppCompat = 2131361874;
  public static final int Base_Theme_AppCompat_CompactMenu = 2131361937;
  /**
   * Base_Theme_AppCompat_DialogWhenLarge is 2131361794 while Base_Theme_AppCompat_Dialog, one line
   * above, is 2131361802. The DialogWhenLarge variant is declared second because 'W' sorts before
   * '_', which is also why the _Dialog_Alert, _FixedSize and _MinWidth variants come after it.
   */
  public static final int Base_Theme_AppCompat_Dialog = 2131361802;
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131361794;
  public static final int Base_Theme_AppCompat_Dialog_Alert = 2131361938;
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131361939;
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131361940;
  public static final int Base_Theme_AppCompat_Light = 2131361875;
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131361941;
  public static final int Base_Theme_AppCompat_Light_Dialog = 2131361803;
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131361795;
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131361942;
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131361943;
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131361944;
  /**
   * The V11, V12 and V21 fields are declared before V7 because comparison is character by
   * character and '1' and '2' sort before '7'. The numeric parts of these names do not order the
   * declarations.
   */
  public static final int Base_V11_Theme_AppCompat_Dialog = 2131361804;
  public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131361805;
  public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131361815;
  public static final int Base_V12_Widget_AppCompat_EditText = 2131361816;
  public static final int Base_V21_Theme_AppCompat = 2131361876;
  public static final int Base_V21_Theme_AppCompat_Dialog = 2131361877;
  public static final int Base_V21_Theme_AppCompat_Light = 2131361878;
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131361879;
  public static final int Base_V7_Theme_AppCompat = 2131361950;
  public static final int Base_V7_Theme_AppCompat_Dialog = 2131361951;
  public static final int Base_V7_Theme_AppCompat_Light = 2131361952;
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131361953;
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131361954;
  public static final int Base_V7_Widget_AppCompat_EditText = 2131361955;
  /**
   * Base_Widget_AppCompat_* styles carry the default look of widgets, and the Widget_AppCompat_*
   * fields further down name styles that in dotted naming inherit from their own prefixes. Values
   * in this block run from the 2131361880s to the 2131361970s with gaps, so membership cannot be
   * tested by range.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2131361956;
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131361957;
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131361958;
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131361880;
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131361881;
  public static final int Base_Widget_AppCompat_ActionButton = 2131361882;
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131361883;
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131361884;
  public static final int Base_Widget_AppCompat_ActionMode = 2131361959;
  public static final int Base_Widget_AppCompat_ActivityChooserView = 2131361960;
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131361817;
  public static final int Base_Widget_AppCompat_Button = 2131361885;
  /**
   * Base_Widget_AppCompat_ButtonBar (2131361889) is declared after the Button_Borderless variants,
   * while Base_Widget_AppCompat_ButtonBar_AlertDialog is 2131361962, 73 higher. Two names that
   * share a prefix need not have nearby values.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2131361889;
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131361962;
  public static final int Base_Widget_AppCompat_Button_Borderless = 2131361886;
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131361887;
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131361961;
  public static final int Base_Widget_AppCompat_Button_Small = 2131361888;
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131361890;
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131361891;
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131361963;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131361792;
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131361964;
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131361892;
  public static final int Base_Widget_AppCompat_EditText = 2131361818;
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2131361965;
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131361966;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131361967;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131361893;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131361894;
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131361895;
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131361896;
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131361897;
  public static final int Base_Widget_AppCompat_ListPopupWindow = 2131361898;
  public static final int Base_Widget_AppCompat_ListView = 2131361899;
  public static final int Base_Widget_AppCompat_ListView_DropDown = 2131361900;
  public static final int Base_Widget_AppCompat_ListView_Menu = 2131361901;
  public static final int Base_Widget_AppCompat_PopupMenu = 2131361902;
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361903;
  public static final int Base_Widget_AppCompat_PopupWindow = 2131361968;
  public static final int Base_Widget_AppCompat_ProgressBar = 2131361806;
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361807;
  public static final int Base_Widget_AppCompat_RatingBar = 2131361904;
  public static final int Base_Widget_AppCompat_SearchView = 2131361969;
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131361970;
  public static final int Base_Widget_AppCompat_Spinner = 2131361808;
  public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131361905;
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361906;
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361907;
  public static final int Base_Widget_AppCompat_Toolbar = 2131361971;
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361908;
  /**
   * Base_Widget_Design_TabLayout (2131361972) and Widget_Design_TabLayout (2131361793) are
   * separate identifiers 179 apart. Passing one where the other is meant applies a different
   * style.
   */
  public static final int Base_Widget_Design_TabLayout = 2131361972;
  /**
   * The BottomSheet_* group holds 2131361977 to 2131361994. BottomSheet_List_Dark (2131361987) is
   * declared after BottomSheet_ListItemTitle (2131361991) because '_' sorts after the letters 'D'
   * and 'I'.
   */
  public static final int BottomBar = 2131361976;
  public static final int BottomSheet = 2131361977;
  public static final int BottomSheet_Animation = 2131361978;
  public static final int BottomSheet_Dialog = 2131361979;
  public static final int BottomSheet_Dialog_Dark = 2131361980;
  public static final int BottomSheet_Grid = 2131361981;
  public static final int BottomSheet_GridItem = 2131361982;
  public static final int BottomSheet_GridItemImage = 2131361983;
  public static final int BottomSheet_GridItemTitle = 2131361984;
  public static final int BottomSheet_Icon = 2131361985;
  public static final int BottomSheet_List = 2131361986;
  public static final int BottomSheet_ListDivider = 2131361988;
  public static final int BottomSheet_ListItem = 2131361989;
  public static final int BottomSheet_ListItemImage = 2131361990;
  public static final int BottomSheet_ListItemTitle = 2131361991;
  public static final int BottomSheet_List_Dark = 2131361987;
  public static final int BottomSheet_StyleDialog = 2131361992;
  public static final int BottomSheet_Title = 2131361993;
  public static final int BottomSheet_TopDivider = 2131361994;
  /**
   * CardView, CardView_Dark and CardView_Light are consecutive, 2131361995 to 2131361997. Dark and
   * Light are separate styles and must each be referenced by name.
   */
  public static final int CardView = 2131361995;
  public static final int CardView_Dark = 2131361996;
  public static final int CardView_Light = 2131361997;
  /**
   * Declaration order is not strictly by name here. Crop (2131361999) should sort before
   * CustomCheckboxTheme ('r' before 'u') but is declared after the CustomerText fields, and its
   * value lies between Checkbox (2131361998) and CustomCheckboxTheme (2131362005). Find fields by
   * name, not by position.
   */
  public static final int Checkbox = 2131361998;
  public static final int CustomCheckboxTheme = 2131362005;
  public static final int CustomerText = 2131362006;
  public static final int CustomerText_Large = 2131362007;
  public static final int CustomerText_Medium = 2131362008;
  public static final int CustomerText_Total = 2131362009;
  public static final int Crop = 2131361999;
  public static final int Crop_ActionButton = 2131362000;
  public static final int Crop_ActionButtonText = 2131362001;
  public static final int Crop_ActionButtonText_Cancel = 2131362002;
  public static final int Crop_ActionButtonText_Done = 2131362003;
  public static final int Crop_DoneCancelBar = 2131362004;
  /**
   * ExpressText and GoodsText each have a base style followed by suffixed variants with
   * consecutive values: 2131362010 to 2131362012, then 2131362013 to 2131362015. In dotted naming
   * each suffixed variant inherits from its base unless the style gives its own parent.
   */
  public static final int ExpressText = 2131362010;
  public static final int ExpressText_Large = 2131362011;
  public static final int ExpressText_Medium = 2131362012;
  public static final int GoodsText = 2131362013;
  public static final int GoodsText_Summary = 2131362014;
  public static final int GoodsText_Title = 2131362015;
  /**
   * The Item_* styles take 2131362017 to 2131362047. Item_Shop_Header (2131362043) is declared
   * after Item_ShopLogo (2131362046) because '_' sorts after the letters of ShopBar, ShopDesc and
   * ShopLogo.
   */
  public static final int HeaderBar = 2131362016;
  public static final int Item = 2131362017;
  public static final int Item_Addr = 2131362018;
  public static final int Item_Bank = 2131362019;
  public static final int Item_Customer = 2131362020;
  public static final int Item_CustomerInfo = 2131362021;
  public static final int Item_ExpressInfo = 2131362022;
  public static final int Item_ExpressItem = 2131362023;
  public static final int Item_GoodsAttr = 2131362024;
  public static final int Item_GoodsDetailNamePrice = 2131362025;
  public static final int Item_GoodsDetailTopic = 2131362026;
  public static final int Item_Login = 2131362027;
  public static final int Item_Modules = 2131362028;
  public static final int Item_OrderBottom = 2131362029;
  public static final int Item_OrderChildFooter = 2131362030;
  public static final int Item_OrderChildHeader = 2131362031;
  public static final int Item_OrderDetailAddress = 2131362032;
  public static final int Item_OrderDetailExpress = 2131362033;
  public static final int Item_OrderDetailInfo = 2131362034;
  public static final int Item_OrderDetailInvoice = 2131362035;
  public static final int Item_OrderDetailOther = 2131362036;
  public static final int Item_OrderHeader = 2131362037;
  public static final int Item_OrderProduct = 2131362038;
  public static final int Item_Promotion = 2131362039;
  public static final int Item_PromotionSection = 2131362040;
  public static final int Item_Setting = 2131362041;
  public static final int Item_Shop = 2131362042;
  public static final int Item_ShopBar = 2131362044;
  public static final int Item_ShopDesc = 2131362045;
  public static final int Item_ShopLogo = 2131362046;
  public static final int Item_Shop_Header = 2131362043;
  public static final int Item_Statistics = 2131362047;
  /**
   * The LoginText group runs from 2131362048 to 2131362052, one base style and four suffixed
   * variants. In dotted naming each variant inherits from LoginText, so a change to the base style
   * shows up in all four unless a variant overrides it.
   */
  public static final int LoginText = 2131362048;
  public static final int LoginText_ForgetPwd = 2131362049;
  public static final int LoginText_LoginBtn = 2131362050;
  public static final int LoginText_RegisterBtn = 2131362051;
  public static final int LoginText_WeixinBtn = 2131362052;
  /**
   * The MDEditText_Float_* variants (2131362054 to 2131362061) sit under MDEditText_Float, which
   * in dotted naming sits under MDEditText, giving a three-level chain. Changing the middle style
   * affects all seven Float variants.
   */
  public static final int MDEditText = 2131362053;
  public static final int MDEditText_Float = 2131362054;
  public static final int MDEditText_Float_CardBankBranch = 2131362055;
  public static final int MDEditText_Float_CardNumber = 2131362056;
  public static final int MDEditText_Float_CardUName = 2131362057;
  public static final int MDEditText_Float_Password = 2131362058;
  public static final int MDEditText_Float_Phone = 2131362059;
  public static final int MDEditText_Float_Verify = 2131362060;
  public static final int MDEditText_Float_VerifyCode = 2131362061;
  /**
   * MD_ActionButton_Text (2131362063) is declared after MD_ActionButtonStacked (2131362064)
   * because '_' sorts after 'S', so again the later field has the smaller value.
   */
  public static final int MD_ActionButton = 2131362062;
  public static final int MD_ActionButtonStacked = 2131362064;
  public static final int MD_ActionButton_Text = 2131362063;
  /**
   * MD_Dark (2131361809) and MD_Light (2131361810) sit among the low values, far from the other
   * MD_ fields in the 2131362060s.
   */
  public static final int MD_Dark = 2131361809;
  public static final int MD_Light = 2131361810;
  public static final int MD_WindowAnimation = 2131362065;
  public static final int OperateButton = 2131362066;
  public static final int OrderText = 2131362068;
  public static final int OrderText_ActionBtn = 2131362069;
  public static final int OrderText_Detail = 2131362070;
  public static final int OrderText_Large = 2131362071;
  public static final int OrderText_Medium = 2131362072;
  public static final int OrderState = 2131362067;
  /**
   * The Platform_* values are split into two ranges: 2131361811 to 2131361821 for the V11/V14 and
   * base ones, and 2131361909 to 2131361910 for the ThemeOverlay pair.
   */
  public static final int Platform_AppCompat = 2131361811;
  public static final int Platform_AppCompat_Light = 2131361812;
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361909;
  public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361910;
  public static final int Platform_V11_AppCompat = 2131361813;
  public static final int Platform_V11_AppCompat_Light = 2131361814;
  public static final int Platform_V14_AppCompat = 2131361820;
  public static final int Platform_V14_AppCompat_Light = 2131361821;
  /**
   * RtlOverlay_* covers 2131361827 to 2131361840. RtlOverlay_Widget_AppCompat_SearchView_MagIcon
   * (2131361839) is declared before the Search_DropDown fields (2131361834 to 2131361838) because
   * 'V' sorts before '_'.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361827;
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361828;
  public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131361829;
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361830;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361831;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361832;
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361833;
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361839;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361834;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361835;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361836;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361837;
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361838;
  public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131361840;
  /**
   * SearchStyle, SettingText_*, ShopText_* and Statistics_* hold consecutive values from
   * 2131362073 to 2131362085, each family a base style followed by its suffixed variants.
   */
  public static final int SearchStyle = 2131362073;
  public static final int SettingText = 2131362074;
  public static final int SettingText_SettingBtn = 2131362075;
  public static final int SettingText_Summary = 2131362076;
  public static final int SettingText_Title = 2131362077;
  public static final int ShopText = 2131362078;
  public static final int ShopText_ShopDesc = 2131362079;
  public static final int ShopText_ShopName = 2131362080;
  public static final int ShopText_Summary = 2131362081;
  public static final int ShopText_Title = 2131362082;
  public static final int Statistics = 2131362083;
  public static final int Statistics_Summary = 2131362084;
  public static final int Statistics_Title = 2131362085;
  /**
   * TabText and TabView (2131362086 to 2131362087) come before Table_* (2131362088 to 2131362092)
   * because 'T' and 'V' sort before 'l'. Table_Top_Badge and Table_Top_Small in dotted naming
   * inherit from Table_Top.
   */
  public static final int TabText = 2131362086;
  public static final int TabView = 2131362087;
  public static final int Table = 2131362088;
  public static final int Table_Bottom = 2131362089;
  public static final int Table_Top = 2131362090;
  public static final int Table_Top_Badge = 2131362091;
  public static final int Table_Top_Small = 2131362092;
  /**
   * Text (2131362094) is declared here, but its variants Text_Headline to Text_Title (2131362095
   * to 2131362098) appear only after the TextAppearance block, and TableTopItem (2131362093)
   * appears there too. Search by name, not by neighbourhood.
   */
  public static final int Text = 2131362094;
  public static final int TextAppearance_AppCompat = 2131362099;
  public static final int TextAppearance_AppCompat_Body1 = 2131362100;
  public static final int TextAppearance_AppCompat_Body2 = 2131362101;
  public static final int TextAppearance_AppCompat_Button = 2131362102;
  public static final int TextAppearance_AppCompat_Caption = 2131362103;
  public static final int TextAppearance_AppCompat_Display1 = 2131362104;
  public static final int TextAppearance_AppCompat_Display2 = 2131362105;
  public static final int TextAppearance_AppCompat_Display3 = 2131362106;
  public static final int TextAppearance_AppCompat_Display4 = 2131362107;
  public static final int TextAppearance_AppCompat_Headline = 2131362108;
  public static final int TextAppearance_AppCompat_Inverse = 2131362109;
  public static final int TextAppearance_AppCompat_Large = 2131362110;
  public static final int TextAppearance_AppCompat_Large_Inverse = 2131362111;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362112;
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362113;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362114;
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362115;
  public static final int TextAppearance_AppCompat_Medium = 2131362116;
  public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362117;
  public static final int TextAppearance_AppCompat_Menu = 2131362118;
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362119;
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362120;
  public static final int TextAppearance_AppCompat_Small = 2131362121;
  public static final int TextAppearance_AppCompat_Small_Inverse = 2131362122;
  public static final int TextAppearance_AppCompat_Subhead = 2131362123;
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362124;
  public static final int TextAppearance_AppCompat_Title = 2131362125;
  public static final int TextAppearance_AppCompat_Title_Inverse = 2131362126;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362127;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362128;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362129;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362130;
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362131;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362132;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362133;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362134;
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362135;
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362136;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362137;
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362138;
  public static final int TextAppearance_AppCompat_Widget_Switch = 2131362139;
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362140;
  public static final int TextAppearance_Design_Error = 2131362141;
  public static final int TextAppearance_Design_Hint = 2131362142;
  public static final int TextAppearance_Design_Snackbar_Action = 2131362143;
  public static final int TextAppearance_Design_Snackbar_Message = 2131362144;
  public static final int TextAppearance_Design_Tab = 2131362145;
  /**
   * The StatusBar EventContent styles break the run with 2131361822 to 2131361826, more than 300
   * below the surrounding TextAppearance values. The run then resumes at 2131362146 on the next
   * line.
   */
  public static final int TextAppearance_StatusBar_EventContent = 2131361822;
  public static final int TextAppearance_StatusBar_EventContent_Info = 2131361823;
  public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361824;
  public static final int TextAppearance_StatusBar_EventContent_Time = 2131361825;
  public static final int TextAppearance_StatusBar_EventContent_Title = 2131361826;
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362146;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362147;
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362148;
  public static final int TableTopItem = 2131362093;
  public static final int Text_Headline = 2131362095;
  public static final int Text_Hint = 2131362096;
  public static final int Text_Subhead = 2131362097;
  public static final int Text_Title = 2131362098;
  public static final int Theme_AppCompat = 2131362150;
  public static final int Theme_AppCompat_CompactMenu = 2131362151;
  public static final int Theme_AppCompat_Dialog = 2131362152;
  public static final int Theme_AppCompat_DialogWhenLarge = 2131362155;
  public static final int Theme_AppCompat_Dialog_Alert = 2131362153;
  public static final int Theme_AppCompat_Dialog_MinWidth = 2131362154;
  public static final int Theme_AppCompat_Light = 2131362156;
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131362157;
  public static final int Theme_AppCompat_Light_Dialog = 2131362158;
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362161;
  public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362159;
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362160;
  /**
   * The two NoActionBar themes (2131362162 and 2131362163) are separate identifiers from the
   * themes above them. Switching a screen between them means passing a different field, not
   * adjusting a number.
   */
  public static final int Theme_AppCompat_Light_NoActionBar = 2131362162;
  public static final int Theme_AppCompat_NoActionBar = 2131362163;
  /**
   * Theme_App (2131361841), Theme_App_AlertDialog (2131361911) and Theme_App_Base (2131362149)
   * share a prefix but are far apart in value. They are also declared after Theme_AppCompat_*,
   * although "Theme_App" on its own would sort first.
   */
  public static final int Theme_App = 2131361841;
  public static final int Theme_App_AlertDialog = 2131361911;
  public static final int Theme_App_Base = 2131362149;
  /**
   * ThemeOverlay_AppCompat_* holds the consecutive values 2131362164 to 2131362168. An overlay
   * style is normally applied on top of an existing theme, not set as a whole activity theme.
   */
  public static final int ThemeOverlay_AppCompat = 2131362164;
  public static final int ThemeOverlay_AppCompat_ActionBar = 2131362165;
  public static final int ThemeOverlay_AppCompat_Dark = 2131362166;
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362167;
  public static final int ThemeOverlay_AppCompat_Light = 2131362168;
  /**
   * Widget_AppCompat_* runs from 2131362171 to 2131362235. Widget_App_EditText and
   * Widget_App_SearchView (2131362169 to 2131362170) are declared after it although their values
   * are lower and "App_" sorts before "AppCompat" ('_' after 'C' would put them last, which is
   * where they are).
   */
  public static final int Widget_AppCompat_ActionBar = 2131362171;
  public static final int Widget_AppCompat_ActionBar_Solid = 2131362172;
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131362173;
  public static final int Widget_AppCompat_ActionBar_TabText = 2131362174;
  public static final int Widget_AppCompat_ActionBar_TabView = 2131362175;
  public static final int Widget_AppCompat_ActionButton = 2131362176;
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362177;
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131362178;
  public static final int Widget_AppCompat_ActionMode = 2131362179;
  public static final int Widget_AppCompat_ActivityChooserView = 2131362180;
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131362181;
  public static final int Widget_AppCompat_Button = 2131362182;
  /**
   * Widget_AppCompat_ButtonBar (2131362187) comes after Button_Small (2131362186), while the
   * Button_* variants precede it by value too. In this part of the class, declaration order and
   * value order happen to agree.
   */
  public static final int Widget_AppCompat_ButtonBar = 2131362187;
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362188;
  public static final int Widget_AppCompat_Button_Borderless = 2131362183;
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362184;
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362185;
  public static final int Widget_AppCompat_Button_Small = 2131362186;
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362189;
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362190;
  public static final int Widget_AppCompat_CompoundButton_Switch = 2131362191;
  public static final int Widget_AppCompat_DrawerArrowToggle = 2131362192;
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362193;
  public static final int Widget_AppCompat_EditText = 2131362194;
  public static final int Widget_AppCompat_Light_ActionBar = 2131362195;
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362196;
  /**
   * The Light ActionBar group has _Inverse variants right after each base style, 2131362196 to
   * 2131362203, alternating base and Inverse. Each pair is two separate resources.
   */
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362197;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362198;
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362199;
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362200;
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362201;
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362202;
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362203;
  public static final int Widget_AppCompat_Light_ActionButton = 2131362204;
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362205;
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362206;
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362207;
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362208;
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362209;
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362210;
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362211;
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362212;
  public static final int Widget_AppCompat_Light_PopupMenu = 2131362213;
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362214;
  public static final int Widget_AppCompat_Light_SearchView = 2131362215;
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362216;
  public static final int Widget_AppCompat_ListPopupWindow = 2131362217;
  public static final int Widget_AppCompat_ListView = 2131362218;
  public static final int Widget_AppCompat_ListView_DropDown = 2131362219;
  public static final int Widget_AppCompat_ListView_Menu = 2131362220;
  public static final int Widget_AppCompat_PopupMenu = 2131362221;
  public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362222;
  public static final int Widget_AppCompat_PopupWindow = 2131362223;
  public static final int Widget_AppCompat_ProgressBar = 2131362224;
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362225;
  public static final int Widget_AppCompat_RatingBar = 2131362226;
  public static final int Widget_AppCompat_SearchView = 2131362227;
  public static final int Widget_AppCompat_SearchView_ActionBar = 2131362228;
  public static final int Widget_AppCompat_Spinner = 2131362229;
  public static final int Widget_AppCompat_Spinner_DropDown = 2131362230;
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362231;
  public static final int Widget_AppCompat_Spinner_Underlined = 2131362232;
  public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362233;
  public static final int Widget_AppCompat_Toolbar = 2131362234;
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362235;
  public static final int Widget_App_EditText = 2131362169;
  public static final int Widget_App_SearchView = 2131362170;
  public static final int Widget_CropImageView = 2131362236;
  public static final int Widget_Design_AppBarLayout = 2131362237;
  public static final int Widget_Design_CollapsingToolbar = 2131362238;
  public static final int Widget_Design_CoordinatorLayout = 2131362239;
  public static final int Widget_Design_FloatingActionButton = 2131362240;
  public static final int Widget_Design_NavigationView = 2131362241;
  public static final int Widget_Design_ScrimInsetsFrameLayout = 2131362242;
  public static final int Widget_Design_Snackbar = 2131362243;
  public static final int Widget_Design_TabLayout = 2131361793;
  public static final int Widget_Design_TextInputLayout = 2131362244;
  /**
   * The lowercase names are declared last because lowercase letters sort after all uppercase
   * letters and after '_'. Their values, 2131362245 to 2131362253, are also the highest in the
   * class.
   */
  public static final int button_menu = 2131362245;
  public static final int divider = 2131362246;
  public static final int divider_line = 2131362247;
  public static final int float_tab_text = 2131362248;
  public static final int line_horizontal = 2131362249;
  public static final int line_vertical = 2131362250;
  public static final int popup_menu = 2131362251;
  /**
   * The last two fields, 2131362252 and 2131362253, close the class and hold its largest values.
   * Like every field here they are final, so they cannot be reassigned at run time; only a rebuild
   * changes them.
   */
  public static final int umeng_fb_image_dialog_anim = 2131362252;
  public static final int umeng_fb_speech_dialog_style = 2131362253;
}
