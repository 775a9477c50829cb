/*
 * Maps view and menu names used by Android code to fixed int identifiers, so callers write names
 * instead of raw numbers. Each field is static, final and set from a literal, which makes it a
 * compile-time constant: Java copies the value into every class that uses it, and a caller built
 * earlier keeps the old number until it is recompiled. The class has no methods, no instance state
 * and no call order to respect. Its one rule is that each number must match the identifier the
 * packaged resources carry for the same name; otherwise lookups by that name go wrong.
 */
package com.evrano.mami;

/**
 * Being final and holding only static constants, the class is never subclassed and never needs an
 * instance. Code reads its fields directly, for example passing title to findViewById, which
 * returns null when no view in the searched hierarchy carries that number.
 */
public final class R$id {
	/**
	 * Names with a leading capital sort ahead of every lowercase name in this listing. These
	 * sixteen entries run without a gap from 0x7f0f004b to 0x7f0f005a, since 0x5a minus 0x4b is
	 * 15.
	 */
	public static final int Accordion = 0x7f0f004b;
	public static final int Background2Foreground = 0x7f0f004c;
	public static final int CubeIn = 0x7f0f004d;
	public static final int Default = 0x7f0f004e;
	public static final int DepthPage = 0x7f0f004f;
	public static final int Fade = 0x7f0f0050;
	public static final int FlipHorizontal = 0x7f0f0051;
	public static final int FlipPage = 0x7f0f0052;
	public static final int Foreground2Background = 0x7f0f0053;
	public static final int RotateDown = 0x7f0f0054;
	public static final int RotateUp = 0x7f0f0055;
	public static final int Stack = 0x7f0f0056;
	public static final int Tablet = 0x7f0f0057;
	public static final int ZoomIn = 0x7f0f0058;
	public static final int ZoomOut = 0x7f0f0059;
	public static final int ZoomOutSlide = 0x7f0f005a;
	/**
	 * Fields are ordered by name, not by value. action0 holds entry 0x0169 while the next line,
	 * action_bar, holds 0x0085, so a value cannot be found by looking at its name's neighbours.
	 */
	public static final int action0 = 0x7f0f0169;
	public static final int action_bar = 0x7f0f0085;
	/**
	 * Under the Android resource identifier layout 0xPPTTEEEE, every constant here has package
	 * byte 0x7f and type byte 0x0f, which leaves only the low 16 bits to tell ids apart. This one
	 * has entry 0x0000, the lowest in the class.
	 */
	public static final int action_bar_activity_content = 0x7f0f0000;
	public static final int action_bar_container = 0x7f0f0084;
	public static final int action_bar_root = 0x7f0f0080;
	public static final int action_bar_spinner = 0x7f0f0001;
	public static final int action_bar_subtitle = 0x7f0f0069;
	public static final int action_bar_title = 0x7f0f0068;
	public static final int action_context_bar = 0x7f0f0086;
	public static final int action_divider = 0x7f0f016d;
	/**
	 * Because these fields are constant expressions, a menu handler can use them directly as case
	 * labels in a switch on the selected item's id. A non-final field would not compile in that
	 * position.
	 */
	public static final int action_download = 0x7f0f01c8;
	public static final int action_menu_divider = 0x7f0f0002;
	public static final int action_menu_presenter = 0x7f0f0003;
	public static final int action_message = 0x7f0f01cb;
	public static final int action_mode_bar = 0x7f0f0082;
	public static final int action_mode_bar_stub = 0x7f0f0081;
	public static final int action_mode_close_button = 0x7f0f006a;
	public static final int action_more = 0x7f0f01c5;
	public static final int action_next = 0x7f0f01cf;
	public static final int action_on = 0x7f0f01c4;
	public static final int action_onoff = 0x7f0f01c6;
	public static final int action_remove = 0x7f0f01c7;
	public static final int action_save = 0x7f0f01ce;
	public static final int action_search = 0x7f0f01c2;
	/**
	 * At entry 0x01d0 this is the highest value in the class. There are 465 constants from
	 * Accordion to wrap_content, and entries 0x0000 through 0x01d0 also make a span of 465 values.
	 */
	public static final int action_settings = 0x7f0f01d0;
	public static final int action_share = 0x7f0f01c3;
	public static final int activity_chooser_view_content = 0x7f0f006b;
	public static final int ad_image = 0x7f0f0185;
	public static final int add_button = 0x7f0f00fc;
	public static final int alertTitle = 0x7f0f0075;
	public static final int alignBounds = 0x7f0f003b;
	public static final int alignMargins = 0x7f0f003c;
	public static final int always = 0x7f0f0035;
	public static final int amount = 0x7f0f014d;
	public static final int arrow = 0x7f0f0146;
	public static final int bank_image = 0x7f0f0106;
	public static final int bank_name = 0x7f0f0107;
	public static final int bank_number = 0x7f0f0108;
	public static final int beginning = 0x7f0f003d;
	public static final int bind_card_button = 0x7f0f00ca;
	public static final int both = 0x7f0f005d;
	public static final int bottom = 0x7f0f002a;
	public static final int bottom_bar = 0x7f0f018b;
	/**
	 * The three bottom_bar entries are numbered cb 0x00a1, btn1 0x00a2 and btn2 0x00a3, which
	 * differs from the order they are listed in here. A further button's value therefore cannot be
	 * inferred from where its name would sit.
	 */
	public static final int bottom_bar_btn1 = 0x7f0f00a2;
	public static final int bottom_bar_btn2 = 0x7f0f00a3;
	public static final int bottom_bar_cb = 0x7f0f00a1;
	public static final int bottom_separator = 0x7f0f0102;
	public static final int bottom_sheet_gridview = 0x7f0f00a6;
	public static final int bottom_sheet_title = 0x7f0f00a5;
	public static final int bottom_sheet_title_image = 0x7f0f00a4;
	public static final int bs_list_image = 0x7f0f00a7;
	public static final int bs_list_title = 0x7f0f00a8;
	public static final int bs_more = 0x7f0f0004;
	public static final int btn_cancel = 0x7f0f00ae;
	public static final int btn_done = 0x7f0f00af;
	public static final int btn_express = 0x7f0f0134;
	public static final int btn_orderdetail = 0x7f0f0154;
	public static final int btn_return = 0x7f0f0135;
	/**
	 * The negative, neutral and positive button ids are 0x0165, 0x0164 and 0x0166. Code that tells
	 * the three apart has to compare against these names, because their values are not ordered by
	 * role.
	 */
	public static final int buttonDefaultNegative = 0x7f0f0165;
	public static final int buttonDefaultNeutral = 0x7f0f0164;
	public static final int buttonDefaultPositive = 0x7f0f0166;
	public static final int buttonPanel = 0x7f0f007b;
	public static final int cancel_action = 0x7f0f016a;
	public static final int card_info = 0x7f0f00c9;
	public static final int category_banner_imageview = 0x7f0f00ab;
	public static final int category_btn = 0x7f0f00e7;
	public static final int category_fragment = 0x7f0f009c;
	public static final int center = 0x7f0f0017;
	public static final int center_horizontal = 0x7f0f002b;
	public static final int center_vertical = 0x7f0f002c;
	public static final int changing = 0x7f0f0036;
	public static final int chart = 0x7f0f00cb;
	public static final int checkbox = 0x7f0f007d;
	public static final int checkmark = 0x7f0f00d2;
	public static final int chronometer = 0x7f0f016f;
	public static final int clip_horizontal = 0x7f0f002d;
	public static final int clip_vertical = 0x7f0f002e;
	public static final int collapseActionView = 0x7f0f0040;
	public static final int commit = 0x7f0f018a;
	public static final int container = 0x7f0f009a;
	/**
	 * content here is this package's own value, 0x7f0f0043, and is a different number from the
	 * platform's android.R.id.content. The two are not interchangeable in findViewById.
	 */
	public static final int content = 0x7f0f0043;
	public static final int contentListView = 0x7f0f0162;
	public static final int contentListViewFrame = 0x7f0f0161;
	public static final int contentPanel = 0x7f0f0076;
	public static final int contentScrollView = 0x7f0f015d;
	public static final int control = 0x7f0f0163;
	public static final int count = 0x7f0f0153;
	public static final int cover = 0x7f0f0159;
	public static final int crop_image = 0x7f0f00ad;
	public static final int custom = 0x7f0f007a;
	public static final int customPanel = 0x7f0f0079;
	public static final int customViewFrame = 0x7f0f015f;
	public static final int custom_indicator = 0x7f0f012d;
	public static final int customer_info = 0x7f0f010a;
	public static final int customer_mark = 0x7f0f00bd;
	public static final int customer_mobile = 0x7f0f00be;
	public static final int customer_name = 0x7f0f010b;
	public static final int customer_total_count = 0x7f0f00bf;
	public static final int customer_total_pay = 0x7f0f00c0;
	public static final int daimajia_indicator_wrapper = 0x7f0f0100;
	public static final int daimajia_slider_image = 0x7f0f0178;
	public static final int daimajia_slider_viewpager = 0x7f0f017c;
	public static final int dec_button = 0x7f0f00fa;
	public static final int decor_content_parent = 0x7f0f0083;
	public static final int default_activity_button = 0x7f0f006e;
	/**
	 * The six default_* indicator ids form the contiguous run 0x017d to 0x0182. The centre-bottom
	 * one holds the lowest value, 0x017d, and the centre-top-left one the highest, 0x0182.
	 */
	public static final int default_bottom_left_indicator = 0x7f0f017f;
	public static final int default_bottom_right_indicator = 0x7f0f017e;
	public static final int default_center_bottom_indicator = 0x7f0f017d;
	public static final int default_center_top_indicator = 0x7f0f0180;
	public static final int default_center_top_left_indicator = 0x7f0f0182;
	public static final int default_center_top_right_indicator = 0x7f0f0181;
	public static final int delete = 0x7f0f011a;
	public static final int desc = 0x7f0f0155;
	public static final int description = 0x7f0f017b;
	public static final int description_layout = 0x7f0f017a;
	public static final int dialog = 0x7f0f005b;
	public static final int disableHome = 0x7f0f001d;
	public static final int divider_line = 0x7f0f00b1;
	public static final int done = 0x7f0f0105;
	public static final int done_cancel_bar = 0x7f0f00ac;
	public static final int dotLayout = 0x7f0f0104;
	public static final int dropdown = 0x7f0f005c;
	/**
	 * Each label id here sits one entry below its value field: dst_name_text is 0x0138 and
	 * dst_name is 0x0139. The order_code pair repeats the pattern, with order_code_text at 0x0136
	 * and order_code at 0x0137.
	 */
	public static final int dst_name = 0x7f0f0139;
	public static final int dst_name_text = 0x7f0f0138;
	public static final int earning = 0x7f0f011f;
	public static final int earning_bank_branch_name = 0x7f0f00c7;
	public static final int earning_bank_name = 0x7f0f00c6;
	/**
	 * earning_card at 0x00c2 through earning_card_number at 0x00c8 form an unbroken run of seven
	 * values. That run also takes in earning_introduction and both earning_bank entries, although
	 * the listing spreads them apart by name.
	 */
	public static final int earning_card = 0x7f0f00c2;
	public static final int earning_card_addr = 0x7f0f00c5;
	public static final int earning_card_number = 0x7f0f00c8;
	public static final int earning_card_username = 0x7f0f00c4;
	public static final int earning_confirm = 0x7f0f00ce;
	public static final int earning_introduction = 0x7f0f00c3;
	public static final int earning_pending = 0x7f0f00cf;
	public static final int earning_reward = 0x7f0f00cd;
	public static final int earning_summary = 0x7f0f00ff;
	public static final int earning_title = 0x7f0f00fe;
	public static final int earning_total_text = 0x7f0f00cc;
	public static final int edit_query = 0x7f0f0087;
	/**
	 * empty, error and loading hold the consecutive entries 0x0044, 0x0045 and 0x0046, even though
	 * they are far apart in this listing. A view that switches between these states by id must use
	 * the names, since the distance between lines says nothing about the distance between values.
	 */
	public static final int empty = 0x7f0f0044;
	public static final int empty_title = 0x7f0f00b8;
	public static final int end = 0x7f0f0018;
	public static final int end_padder = 0x7f0f0173;
	public static final int enterAlways = 0x7f0f0024;
	public static final int enterAlwaysCollapsed = 0x7f0f0025;
	public static final int error = 0x7f0f0045;
	public static final int ex_company = 0x7f0f010e;
	public static final int ex_sheet_code = 0x7f0f010f;
	public static final int exitUntilCollapsed = 0x7f0f0026;
	public static final int expand_activities_button = 0x7f0f006c;
	public static final int expanded_menu = 0x7f0f007c;
	public static final int express_icon = 0x7f0f0111;
	public static final int express_info = 0x7f0f0145;
	public static final int express_line_top = 0x7f0f0110;
	public static final int express_remark = 0x7f0f0112;
	public static final int express_time = 0x7f0f0113;
	public static final int fb_reply_item_view_line = 0x7f0f01ac;
	public static final int fb_reply_item_view_tag = 0x7f0f01ab;
	public static final int fill = 0x7f0f002f;
	public static final int fill_horizontal = 0x7f0f0030;
	public static final int fill_vertical = 0x7f0f0031;
	public static final int fixed = 0x7f0f005e;
	public static final int focus_icon = 0x7f0f00ea;
	public static final int footer = 0x7f0f00bb;
	public static final int forget_pwd = 0x7f0f00dc;
	public static final int fragment = 0x7f0f009f;
	public static final int goods_info = 0x7f0f0115;
	public static final int goods_scrollview = 0x7f0f00c1;
	public static final int hdivider = 0x7f0f0114;
	public static final int header = 0x7f0f00aa;
	public static final int headerlayout = 0x7f0f00a9;
	public static final int highlight = 0x7f0f003f;
	/**
	 * home holds entry 0x0005. Like every id, it is matched as a whole int, so a low entry gives
	 * it no priority in lookups.
	 */
	public static final int home = 0x7f0f0005;
	public static final int homeAsUp = 0x7f0f001e;
	public static final int horizontal = 0x7f0f0039;
	/**
	 * icon and title, at 0x0070 and 0x0071, are generic names that more than one layout can use.
	 * findViewById returns the first match in the hierarchy it searches, so a screen holding two
	 * views with the same id yields only one of them.
	 */
	public static final int icon = 0x7f0f0070;
	public static final int ifRoom = 0x7f0f0041;
	public static final int image = 0x7f0f006d;
	public static final int imageView2 = 0x7f0f0098;
	public static final int image_content = 0x7f0f011b;
	public static final int image_cover = 0x7f0f011c;
	public static final int indicator = 0x7f0f015a;
	public static final int info = 0x7f0f0172;
	public static final int info_layout = 0x7f0f00f1;
	public static final int intro = 0x7f0f00d3;
	public static final int invisible = 0x7f0f0047;
	public static final int invite_code = 0x7f0f00d6;
	public static final int invite_code_hint = 0x7f0f00d7;
	public static final int invite_code_text = 0x7f0f00d5;
	public static final int invoice = 0x7f0f0148;
	public static final int invoice_text = 0x7f0f0147;
	public static final int item_touch_helper_previous_elevation = 0x7f0f0006;
	public static final int label = 0x7f0f0167;
	public static final int last_order_time = 0x7f0f010c;
	public static final int left = 0x7f0f0032;
	/**
	 * line1, text2 and line3 hold 0x016e, 0x0170 and 0x0171, with chronometer at 0x016f between
	 * them. A loop cannot step through them by adding one.
	 */
	public static final int line1 = 0x7f0f016e;
	public static final int line3 = 0x7f0f0171;
	public static final int linear = 0x7f0f0066;
	public static final int listMode = 0x7f0f001a;
	public static final int list_item = 0x7f0f006f;
	public static final int loading = 0x7f0f0046;
	public static final int loading_bar = 0x7f0f0179;
	public static final int login = 0x7f0f00e0;
	public static final int login_vg = 0x7f0f00d8;
	public static final int login_weixin = 0x7f0f00de;
	public static final int logout = 0x7f0f00f7;
	public static final int mark_vg = 0x7f0f00bc;
	public static final int mask = 0x7f0f0132;
	public static final int media_actions = 0x7f0f016c;
	public static final int menu_anchor = 0x7f0f00d0;
	public static final int menu_icon = 0x7f0f014e;
	public static final int menu_name = 0x7f0f014f;
	public static final int message_badge_view = 0x7f0f0007;
	public static final int message_school_view = 0x7f0f0008;
	public static final int middle = 0x7f0f003e;
	public static final int minMax = 0x7f0f0160;
	public static final int mini = 0x7f0f0038;
	public static final int mobile = 0x7f0f00d9;
	public static final int modify_price = 0x7f0f0118;
	public static final int modify_price_title = 0x7f0f00f9;
	public static final int multiStateView = 0x7f0f0009;
	public static final int multi_select = 0x7f0f00a0;
	public static final int multiply = 0x7f0f0061;
	public static final int name = 0x7f0f015b;
	public static final int never = 0x7f0f0037;
	/**
	 * old_pwd, new_pwd and repeat_pwd hold 0x00e3, 0x00e4 and 0x00e5 in that value order, although
	 * new_pwd is listed first here.
	 */
	public static final int new_pwd = 0x7f0f00e4;
	public static final int next = 0x7f0f00dd;
	public static final int none = 0x7f0f001f;
	public static final int normal = 0x7f0f001b;
	/**
	 * The four notification_* ids run 0x0174 to 0x0177 in the order large icon, title, text, small
	 * icon. That is not the order in which they are listed here.
	 */
	public static final int notification_large_icon = 0x7f0f0174;
	public static final int notification_small_icon = 0x7f0f0177;
	public static final int notification_text = 0x7f0f0176;
	public static final int notification_title = 0x7f0f0175;
	public static final int old_pwd = 0x7f0f00e3;
	public static final int operate = 0x7f0f0116;
	public static final int operate_image = 0x7f0f012f;
	public static final int operate_summary = 0x7f0f0130;
	/**
	 * The order_add name, mobile and info pairs occupy 0x013b through 0x0140, with each label
	 * entry one below its value. For example, order_add_name_text is 0x013b and order_add_name is
	 * 0x013c.
	 */
	public static final int order_add_info = 0x7f0f0140;
	public static final int order_add_info_text = 0x7f0f013f;
	public static final int order_add_mobile = 0x7f0f013e;
	public static final int order_add_mobile_text = 0x7f0f013d;
	public static final int order_add_name = 0x7f0f013c;
	public static final int order_add_name_text = 0x7f0f013b;
	public static final int order_code = 0x7f0f0137;
	public static final int order_code_text = 0x7f0f0136;
	public static final int order_cost = 0x7f0f010d;
	public static final int order_cus_mobile = 0x7f0f0144;
	public static final int order_cus_mobile_text = 0x7f0f0143;
	/**
	 * The order_cus name and mobile pairs continue straight on from 0x0141 to 0x0144 with the same
	 * label-below-value pattern, for example order_cus_name_text at 0x0141 and order_cus_name at
	 * 0x0142.
	 */
	public static final int order_cus_name = 0x7f0f0142;
	public static final int order_cus_name_text = 0x7f0f0141;
	public static final int order_state = 0x7f0f013a;
	public static final int order_time = 0x7f0f014a;
	public static final int order_time_text = 0x7f0f0149;
	public static final int other_text = 0x7f0f014b;
	public static final int other_value = 0x7f0f014c;
	public static final int oval = 0x7f0f0049;
	public static final int pager = 0x7f0f00d1;
	public static final int parallax = 0x7f0f0028;
	public static final int parentPanel = 0x7f0f0072;
	public static final int password = 0x7f0f00db;
	/**
	 * password_vg (0x00ed) and pwd_vg (0x00da) have similar names but separate values, and neither
	 * equals password at 0x00db. Swapping them in a lookup returns a different view or null.
	 */
	public static final int password_vg = 0x7f0f00ed;
	public static final int pick_camera = 0x7f0f01cc;
	public static final int pick_gallery = 0x7f0f01cd;
	public static final int pin = 0x7f0f0029;
	public static final int point_text = 0x7f0f0125;
	public static final int preview = 0x7f0f00e8;
	public static final int price = 0x7f0f011e;
	public static final int price_text = 0x7f0f00fb;
	public static final int price_view = 0x7f0f00f8;
	public static final int product_market_price = 0x7f0f0124;
	public static final int product_name = 0x7f0f0121;
	public static final int product_name_added = 0x7f0f0122;
	public static final int product_sale_price = 0x7f0f0123;
	/**
	 * Names sharing the progress prefix are scattered: progress is 0x01c1, progress_circular
	 * 0x000a, progress_frame 0x0187 and progress_horizontal 0x000b. A shared prefix implies no
	 * shared range.
	 */
	public static final int progress = 0x7f0f01c1;
	public static final int progress_circular = 0x7f0f000a;
	public static final int progress_frame = 0x7f0f0187;
	public static final int progress_horizontal = 0x7f0f000b;
	public static final int promoter_frame = 0x7f0f0186;
	public static final int put_on_off = 0x7f0f0119;
	public static final int pwd_vg = 0x7f0f00da;
	public static final int qq = 0x7f0f00b4;
	public static final int qrcode = 0x7f0f00eb;
	public static final int qzone = 0x7f0f00b5;
	public static final int radio = 0x7f0f007f;
	public static final int reason = 0x7f0f0151;
	public static final int reason_type = 0x7f0f0150;
	public static final int rect = 0x7f0f004a;
	public static final int recycler_view = 0x7f0f000c;
	public static final int refresh = 0x7f0f00b9;
	public static final int register = 0x7f0f00df;
	public static final int relative_items = 0x7f0f0128;
	public static final int relative_items_container = 0x7f0f0129;
	public static final int relative_product_image = 0x7f0f0126;
	public static final int relative_product_state = 0x7f0f0127;
	public static final int relative_size_items = 0x7f0f012a;
	public static final int repeat_pwd = 0x7f0f00e5;
	public static final int resent = 0x7f0f00ef;
	public static final int retry = 0x7f0f00ba;
	public static final int right = 0x7f0f0033;
	public static final int root = 0x7f0f015e;
	public static final int screen = 0x7f0f0062;
	public static final int scroll = 0x7f0f0027;
	public static final int scrollView = 0x7f0f0077;
	public static final int scrollable = 0x7f0f005f;
	public static final int scrollable_layout = 0x7f0f00e1;
	/**
	 * The search ids from search_bar at 0x0088 to search_voice_btn at 0x0092 form one run, which
	 * also includes submit_area at 0x0090. search_go_btn_proxy, at 0x00b7, lies outside that run.
	 */
	public static final int search_badge = 0x7f0f0089;
	public static final int search_bar = 0x7f0f0088;
	public static final int search_button = 0x7f0f008a;
	public static final int search_close_btn = 0x7f0f008f;
	public static final int search_edit_frame = 0x7f0f008b;
	public static final int search_go_btn = 0x7f0f0091;
	public static final int search_go_btn_proxy = 0x7f0f00b7;
	public static final int search_mag_icon = 0x7f0f008c;
	public static final int search_plate = 0x7f0f008d;
	public static final int search_result = 0x7f0f009e;
	public static final int search_src_text = 0x7f0f008e;
	public static final int search_voice_btn = 0x7f0f0092;
	public static final int select_dialog_listview = 0x7f0f0093;
	public static final int share = 0x7f0f0117;
	public static final int share_layout = 0x7f0f00e9;
	public static final int share_text = 0x7f0f00b0;
	public static final int share_weixin = 0x7f0f01c9;
	public static final int share_weixin_circle = 0x7f0f01ca;
	public static final int shop_desc = 0x7f0f00f5;
	public static final int shop_logo = 0x7f0f00d4;
	public static final int shop_name = 0x7f0f00f4;
	public static final int shop_title = 0x7f0f0152;
	public static final int shortcut = 0x7f0f007e;
	public static final int shoufa = 0x7f0f0097;
	public static final int showCustom = 0x7f0f0020;
	public static final int showHome = 0x7f0f0021;
	public static final int showTitle = 0x7f0f0022;
	public static final int simple_text_content = 0x7f0f00f6;
	public static final int size = 0x7f0f015c;
	public static final int size_items_container = 0x7f0f012b;
	public static final int skip = 0x7f0f0103;
	public static final int slider = 0x7f0f012c;
	public static final int smart = 0x7f0f0067;
	public static final int snackbar_action = 0x7f0f0158;
	public static final int snackbar_text = 0x7f0f0157;
	public static final int split_action_bar = 0x7f0f000d;
	/**
	 * src_atop, src_in and src_over follow multiply and screen, making five adjacent entries from
	 * 0x0061 to 0x0065. Like the other fields, they are plain ints with no behaviour of their own.
	 */
	public static final int src_atop = 0x7f0f0063;
	public static final int src_in = 0x7f0f0064;
	public static final int src_over = 0x7f0f0065;
	public static final int start = 0x7f0f0019;
	public static final int status_bar_latest_event_content = 0x7f0f016b;
	public static final int status_msg = 0x7f0f0188;
	public static final int subcategory_layout = 0x7f0f009d;
	public static final int submit_area = 0x7f0f0090;
	public static final int summary = 0x7f0f011d;
	public static final int swipyrefreshlayout = 0x7f0f00e2;
	public static final int tab = 0x7f0f009b;
	public static final int tabMode = 0x7f0f001c;
	public static final int tab_icon = 0x7f0f0184;
	public static final int tab_title = 0x7f0f0183;
	public static final int text = 0x7f0f012e;
	public static final int text2 = 0x7f0f0170;
	public static final int textSpacerNoButtons = 0x7f0f0078;
	public static final int textView1 = 0x7f0f0099;
	public static final int text_view = 0x7f0f0133;
	public static final int time = 0x7f0f0131;
	public static final int timeline_area = 0x7f0f00e6;
	public static final int tip = 0x7f0f00ec;
	public static final int tip_icon = 0x7f0f00f3;
	public static final int tips = 0x7f0f00fd;
	public static final int title = 0x7f0f0071;
	public static final int titleFrame = 0x7f0f0168;
	public static final int title_template = 0x7f0f0074;
	/**
	 * toolbar_left, toolbar_title and toolbar_right run 0x0094 to 0x0096 in left, title, right
	 * order. toolbar_actionbar, listed just above them, is far away at 0x0189.
	 */
	public static final int toolbar_actionbar = 0x7f0f0189;
	public static final int toolbar_left = 0x7f0f0094;
	public static final int toolbar_right = 0x7f0f0096;
	public static final int toolbar_title = 0x7f0f0095;
	public static final int top = 0x7f0f0034;
	public static final int topPanel = 0x7f0f0073;
	public static final int topview = 0x7f0f000e;
	public static final int tvContent = 0x7f0f00b6;
	public static final int twowayview_item_click_support = 0x7f0f000f;
	public static final int twowayview_item_selection_support = 0x7f0f0010;
	/**
	 * The umeng_common, umeng_fb and umeng_update ids lie between 0x018c and 0x01bf. That span
	 * also takes in fb_reply_item_view_tag at 0x01ab and fb_reply_item_view_line at 0x01ac, which
	 * sit between umeng_fb_plus_btn at 0x01aa and umeng_fb_keyboard_tag_btn at 0x01ad. Those two
	 * are distinct from umeng_fb_reply_item_view_tag and umeng_fb_reply_item_view_line at 0x01a4
	 * and 0x01a5, so the prefixed and unprefixed names must not be swapped.
	 */
	public static final int umeng_common_icon_view = 0x7f0f018c;
	public static final int umeng_common_notification = 0x7f0f0190;
	public static final int umeng_common_notification_controller = 0x7f0f018d;
	public static final int umeng_common_progress_bar = 0x7f0f0193;
	public static final int umeng_common_progress_text = 0x7f0f0192;
	public static final int umeng_common_rich_notification_cancel = 0x7f0f018f;
	public static final int umeng_common_rich_notification_continue = 0x7f0f018e;
	public static final int umeng_common_title = 0x7f0f0191;
	public static final int umeng_fb_action_collapse = 0x7f0f019c;
	public static final int umeng_fb_audio_dialog_count_down_tag_tv = 0x7f0f019a;
	public static final int umeng_fb_audio_dialog_count_down_tv = 0x7f0f0198;
	public static final int umeng_fb_audio_dialog_count_tv = 0x7f0f0199;
	public static final int umeng_fb_audio_dialog_layout = 0x7f0f0197;
	public static final int umeng_fb_contact_spinner = 0x7f0f01a6;
	public static final int umeng_fb_contact_title = 0x7f0f019b;
	public static final int umeng_fb_container = 0x7f0f0194;
	public static final int umeng_fb_help_pager = 0x7f0f0196;
	public static final int umeng_fb_help_tabs = 0x7f0f0195;
	public static final int umeng_fb_image_detail_imageview = 0x7f0f01a2;
	public static final int umeng_fb_input_layout = 0x7f0f01a3;
	public static final int umeng_fb_keyboard_tag_btn = 0x7f0f01ad;
	public static final int umeng_fb_plus_btn = 0x7f0f01aa;
	public static final int umeng_fb_question = 0x7f0f01a1;
	public static final int umeng_fb_record_btn = 0x7f0f01ae;
	public static final int umeng_fb_record_tag_btn = 0x7f0f01a9;
	public static final int umeng_fb_reply_audio_duration = 0x7f0f01b2;
	public static final int umeng_fb_reply_audio_layout = 0x7f0f01b0;
	public static final int umeng_fb_reply_audio_play_anim = 0x7f0f01b1;
	public static final int umeng_fb_reply_content = 0x7f0f01b5;
	public static final int umeng_fb_reply_content_layout = 0x7f0f01af;
	public static final int umeng_fb_reply_date = 0x7f0f01b3;
	public static final int umeng_fb_reply_image = 0x7f0f01b6;
	public static final int umeng_fb_reply_item_view_line = 0x7f0f01a5;
	public static final int umeng_fb_reply_item_view_tag = 0x7f0f01a4;
	public static final int umeng_fb_reply_list = 0x7f0f01a0;
	public static final int umeng_fb_resend = 0x7f0f01b4;
	public static final int umeng_fb_send_btn = 0x7f0f01a7;
	public static final int umeng_fb_send_content = 0x7f0f01a8;
	public static final int umeng_fb_send_layout = 0x7f0f019e;
	public static final int umeng_fb_spinnerTarget = 0x7f0f019d;
	public static final int umeng_fb_swipe_container = 0x7f0f019f;
	public static final int umeng_fb_welcome_info = 0x7f0f01b7;
	/**
	 * The umeng_update ids run from 0x01b8 to 0x01bf, with the ok, cancel and ignore buttons at
	 * 0x01bd, 0x01be and 0x01bf. Code telling these apart needs the names rather than their order
	 * in this listing, where cancel comes first.
	 */
	public static final int umeng_update_content = 0x7f0f01bb;
	public static final int umeng_update_frame = 0x7f0f01b8;
	public static final int umeng_update_id_cancel = 0x7f0f01be;
	public static final int umeng_update_id_check = 0x7f0f01bc;
	public static final int umeng_update_id_close = 0x7f0f01ba;
	public static final int umeng_update_id_ignore = 0x7f0f01bf;
	public static final int umeng_update_id_ok = 0x7f0f01bd;
	public static final int umeng_update_wifi_indicator = 0x7f0f01b9;
	public static final int up = 0x7f0f0011;
	public static final int useLogo = 0x7f0f0023;
	public static final int user_agree = 0x7f0f00f0;
	public static final int user_mobile = 0x7f0f0156;
	public static final int user_name = 0x7f0f0109;
	public static final int value = 0x7f0f0120;
	public static final int verify_code = 0x7f0f00ee;
	public static final int verify_layout = 0x7f0f00f2;
	public static final int vertical = 0x7f0f003a;
	public static final int view_offset_helper = 0x7f0f0012;
	/**
	 * view_pager (0x0101) and viewpager (0x0013) differ only by an underscore yet hold unrelated
	 * values. Passing the wrong one to a lookup finds a different view or none.
	 */
	public static final int view_pager = 0x7f0f0101;
	public static final int viewpager = 0x7f0f0013;
	public static final int viewpager_frag = 0x7f0f0014;
	public static final int viewpagertab = 0x7f0f0015;
	public static final int viewpagertab_frag = 0x7f0f0016;
	public static final int visible = 0x7f0f0048;
	public static final int webview = 0x7f0f01c0;
	public static final int wechat = 0x7f0f00b2;
	public static final int wechat_circle = 0x7f0f00b3;
	public static final int withText = 0x7f0f0042;
	/**
	 * wrap_content here is an id entry, 0x0060, and carries no size meaning. It differs from
	 * ViewGroup.LayoutParams.WRAP_CONTENT, which is -2, so the two must not be mixed where a size
	 * is expected.
	 */
	public static final int wrap_content = 0x7f0f0060;
}
