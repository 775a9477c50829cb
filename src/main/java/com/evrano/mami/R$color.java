/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no
 * instance fields and no mutable state, so there is no call order to respect and nothing to
 * initialise. Other code reads a field by name and gets back a number. Every value is a
 * compile-time constant, so javac copies it into each class that reads it, and changing a value
 * here does not reach already compiled callers until they are rebuilt too. Field names run in
 * alphabetical order while the values do not, so neither ordering can be used to find the other.
 */
package com.evrano.mami;

/**
 * Being final and declaring no constructor, the class cannot be subclassed but still gets the
 * implicit public no-argument constructor. An instance would carry no state, so fields are read
 * statically, for example as R$color.white. As a top-level class whose name contains a dollar
 * sign, it must be spelled with that sign in Java source exactly as declared.
 */
public final class R$color {
    /**
     * The first field by name belongs to the upper run of values, which goes from 0x7f0d00b4 to
     * 0x7f0d00c2. Every field not in that run uses the lower run, from 0x7f0d0000 to 0x7f0d00b3.
     * Two fields sharing a number could not be told apart by anyone holding only the number.
     */
    public static final int abc_background_cache_hint_selector_material_dark=0x7f0d00b4;
    public static final int abc_background_cache_hint_selector_material_light=0x7f0d00b5;
    /**
     * This field holds 0x7f0d0001, one above the lowest value in the class, yet it is not the
     * first field by name, so a field's position in the file says nothing about its number.
     */
    public static final int abc_input_method_navigation_guard=0x7f0d0001;
    public static final int abc_primary_text_disable_only_material_dark=0x7f0d00b6;
    public static final int abc_primary_text_disable_only_material_light=0x7f0d00b7;
    public static final int abc_primary_text_material_dark=0x7f0d00b8;
    public static final int abc_primary_text_material_light=0x7f0d00b9;
    /**
     * This base name sits in the upper run at 0x7f0d00ba, while the three fields named after it
     * with _normal, _pressed and _selected take consecutive lower values from 0x7f0d0002 to
     * 0x7f0d0004. Related names therefore do not share a numeric block.
     */
    public static final int abc_search_url_text=0x7f0d00ba;
    public static final int abc_search_url_text_normal=0x7f0d0002;
    public static final int abc_search_url_text_pressed=0x7f0d0003;
    public static final int abc_search_url_text_selected=0x7f0d0004;
    public static final int abc_secondary_text_material_dark=0x7f0d00bb;
    public static final int abc_secondary_text_material_light=0x7f0d00bc;
    public static final int accent=0x7f0d0005;
    /**
     * Most _dark and _light pairs hold consecutive values with dark first, here 0x7f0d0006 and
     * 0x7f0d0007. Nothing in the code ties the two together, so each one is read by its own name
     * rather than computed from its partner.
     */
    public static final int accent_material_dark=0x7f0d0006;
    public static final int accent_material_light=0x7f0d0007;
    public static final int background_floating_material_dark=0x7f0d0008;
    public static final int background_floating_material_light=0x7f0d0009;
    public static final int background_material_dark=0x7f0d000a;
    public static final int background_material_light=0x7f0d000b;
    public static final int black_20=0x7f0d000c;
    public static final int body_text_1=0x7f0d000d;
    public static final int body_text_2=0x7f0d000e;
    public static final int body_text_3=0x7f0d000f;
    public static final int body_text_disabled=0x7f0d0010;
    public static final int bright_foreground_disabled_material_dark=0x7f0d0011;
    public static final int bright_foreground_disabled_material_light=0x7f0d0012;
    public static final int bright_foreground_inverse_material_dark=0x7f0d0013;
    public static final int bright_foreground_inverse_material_light=0x7f0d0014;
    public static final int bright_foreground_material_dark=0x7f0d0015;
    public static final int bright_foreground_material_light=0x7f0d0016;
    public static final int bs_dark_divider_color=0x7f0d0017;
    public static final int bs_divider_color=0x7f0d0018;
    public static final int button_material_dark=0x7f0d0019;
    public static final int button_material_light=0x7f0d001a;
    public static final int card_bind=0x7f0d001b;
    public static final int cardview_dark_background=0x7f0d001c;
    public static final int cardview_light_background=0x7f0d001d;
    public static final int cardview_shadow_end_color=0x7f0d001e;
    public static final int cardview_shadow_start_color=0x7f0d001f;
    public static final int crop__button_bar=0x7f0d0020;
    public static final int crop__button_text=0x7f0d0021;
    public static final int crop__selector_focused=0x7f0d0022;
    /**
     * This field holds the lowest value in the table, 0x7f0d0000, which is 2131558400 in decimal
     * (127 × 16777216 + 13 × 65536). Printed numbers are often decimal, so that base helps match
     * one back to a field; for example, 2131558400 + 0x2e gives 2131558446 for
     * earning_marker_color.
     */
    public static final int crop__selector_pressed=0x7f0d0000;
    public static final int customer_summary=0x7f0d0023;
    public static final int customer_title=0x7f0d0024;
    public static final int customer_total=0x7f0d0025;
    public static final int cyan_500=0x7f0d0026;
    /**
     * This is another member of the upper run, at 0x7f0d00bd, even though its neighbours by name
     * hold 0x7f0d0026 and 0x7f0d0027.
     */
    public static final int default_text_color=0x7f0d00bd;
    public static final int dialog_content_color=0x7f0d0027;
    public static final int dialog_title_color=0x7f0d0028;
    public static final int dim_foreground_disabled_material_dark=0x7f0d0029;
    public static final int dim_foreground_disabled_material_light=0x7f0d002a;
    public static final int dim_foreground_material_dark=0x7f0d002b;
    public static final int dim_foreground_material_light=0x7f0d002c;
    public static final int divider=0x7f0d002d;
    public static final int earning_marker_color=0x7f0d002e;
    public static final int earning_report_circle_color=0x7f0d002f;
    public static final int earning_report_line_color=0x7f0d0030;
    public static final int earning_report_team_circle_color=0x7f0d0031;
    public static final int earning_report_team_line_color=0x7f0d0032;
    public static final int earning_text_disabled=0x7f0d0033;
    public static final int earning_text_enabled=0x7f0d0034;
    public static final int error_color=0x7f0d0035;
    public static final int fab_stroke_end_inner_color=0x7f0d0036;
    public static final int fab_stroke_end_outer_color=0x7f0d0037;
    public static final int fab_stroke_top_inner_color=0x7f0d0038;
    public static final int fab_stroke_top_outer_color=0x7f0d0039;
    public static final int folder_text_color=0x7f0d00be;
    public static final int goods_item_bg=0x7f0d003a;
    public static final int goods_item_content_color=0x7f0d003b;
    public static final int goods_item_content_earning_color=0x7f0d003c;
    public static final int goods_item_content_title_color=0x7f0d003d;
    public static final int goods_item_divider_color=0x7f0d003e;
    public static final int goods_item_operate_color=0x7f0d003f;
    public static final int goods_modify_price_tips_color=0x7f0d0040;
    public static final int highlight=0x7f0d0041;
    public static final int highlighted_text_material_dark=0x7f0d0042;
    public static final int highlighted_text_material_light=0x7f0d0043;
    public static final int hint_foreground_material_dark=0x7f0d0044;
    public static final int hint_foreground_material_light=0x7f0d0045;
    public static final int icon_disabled=0x7f0d0046;
    public static final int icon_enabled=0x7f0d0047;
    public static final int invite_code=0x7f0d0048;
    public static final int invite_code_text=0x7f0d0049;
    public static final int item_selected_color=0x7f0d004a;
    public static final int line_color=0x7f0d004b;
    public static final int link_text_material_dark=0x7f0d004c;
    public static final int link_text_material_light=0x7f0d004d;
    public static final int login_bg=0x7f0d004e;
    public static final int mall_top_category_divider_color=0x7f0d004f;
    /**
     * This field is in the upper run at 0x7f0d00bf, while its _normal and _selected neighbours
     * hold the consecutive lower values 0x7f0d0050 and 0x7f0d0051.
     */
    public static final int mall_top_category_text_color=0x7f0d00bf;
    public static final int mall_top_category_text_normal=0x7f0d0050;
    public static final int mall_top_category_text_selected=0x7f0d0051;
    public static final int mall_topic_item_pulloff=0x7f0d0052;
    public static final int mall_topic_item_puton=0x7f0d0053;
    public static final int mall_topic_text_normal=0x7f0d0054;
    public static final int material_blue_grey_800=0x7f0d0055;
    public static final int material_blue_grey_900=0x7f0d0056;
    public static final int material_blue_grey_950=0x7f0d0057;
    public static final int material_deep_teal_200=0x7f0d0058;
    public static final int material_deep_teal_500=0x7f0d0059;
    public static final int material_indigo_500=0x7f0d005a;
    public static final int material_indigo_600=0x7f0d005b;
    public static final int material_pink_500=0x7f0d005c;
    public static final int material_red_400=0x7f0d005d;
    public static final int md_btn_selected=0x7f0d005e;
    public static final int md_btn_selected_dark=0x7f0d005f;
    public static final int md_divider_black=0x7f0d0060;
    public static final int md_divider_white=0x7f0d0061;
    public static final int md_edittext_error=0x7f0d0062;
    public static final int md_material_blue_600=0x7f0d0063;
    public static final int md_material_blue_800=0x7f0d0064;
    public static final int message_item_summary=0x7f0d0065;
    public static final int message_item_time=0x7f0d0066;
    public static final int message_item_title=0x7f0d0067;
    public static final int order_state=0x7f0d0068;
    public static final int primary_dark_material_dark=0x7f0d0069;
    public static final int primary_dark_material_light=0x7f0d006a;
    public static final int primary_material_dark=0x7f0d006b;
    public static final int primary_material_light=0x7f0d006c;
    public static final int primary_text_default_material_dark=0x7f0d006d;
    public static final int primary_text_default_material_light=0x7f0d006e;
    public static final int primary_text_disabled_material_dark=0x7f0d006f;
    public static final int primary_text_disabled_material_light=0x7f0d0070;
    public static final int product_brand_name=0x7f0d0071;
    public static final int product_detail_action_bar_bg=0x7f0d0072;
    public static final int product_detail_action_text=0x7f0d0073;
    public static final int product_detail_buy_notice_key=0x7f0d0074;
    public static final int product_detail_buy_notice_value=0x7f0d0075;
    public static final int product_detail_chat_text=0x7f0d0076;
    public static final int product_detail_common_text=0x7f0d0077;
    public static final int product_detail_discount_text=0x7f0d0078;
    public static final int product_detail_promotion_gift_price=0x7f0d0079;
    public static final int product_detail_promotion_gift_text_disable=0x7f0d007a;
    public static final int product_detail_promotion_gift_text_normal=0x7f0d007b;
    public static final int product_detail_promotion_label_text=0x7f0d007c;
    public static final int product_detail_sale_amount_text=0x7f0d007d;
    public static final int product_detail_size_border_disabled=0x7f0d007e;
    public static final int product_detail_size_text_disabled=0x7f0d007f;
    public static final int product_detail_size_text_normal=0x7f0d0080;
    public static final int product_detail_size_text_selected=0x7f0d0081;
    public static final int product_detail_stock=0x7f0d0082;
    public static final int product_market_price=0x7f0d0083;
    public static final int product_name_text=0x7f0d0084;
    public static final int product_promotion_tag_text=0x7f0d0085;
    public static final int product_sale_price=0x7f0d0086;
    /**
     * The four numbered refresh fields hold consecutive values from 0x7f0d0087 to 0x7f0d008a, in
     * the same order as their digits.
     */
    public static final int refresh_color1=0x7f0d0087;
    public static final int refresh_color2=0x7f0d0088;
    public static final int refresh_color3=0x7f0d0089;
    public static final int refresh_color4=0x7f0d008a;
    public static final int ripple_material_dark=0x7f0d008b;
    public static final int ripple_material_light=0x7f0d008c;
    public static final int secondary_text_default_material_dark=0x7f0d008d;
    public static final int secondary_text_default_material_light=0x7f0d008e;
    public static final int secondary_text_disabled_material_dark=0x7f0d008f;
    public static final int secondary_text_disabled_material_light=0x7f0d0090;
    public static final int shadow_end_color=0x7f0d0091;
    public static final int shadow_mid_color=0x7f0d0092;
    public static final int shadow_start_color=0x7f0d0093;
    public static final int snackbar_background_color=0x7f0d0094;
    public static final int switch_thumb_disabled_material_dark=0x7f0d0095;
    public static final int switch_thumb_disabled_material_light=0x7f0d0096;
    /**
     * This pair holds 0x7f0d00c0 and 0x7f0d00c1, whereas the switch_thumb_normal_material pair
     * holds 0x7f0d0097 and 0x7f0d0098. The names differ only by the word normal, so picking the
     * wrong one still compiles and shows up only as a different number at run time.
     */
    public static final int switch_thumb_material_dark=0x7f0d00c0;
    public static final int switch_thumb_material_light=0x7f0d00c1;
    public static final int switch_thumb_normal_material_dark=0x7f0d0097;
    public static final int switch_thumb_normal_material_light=0x7f0d0098;
    /**
     * This field holds 0x7f0d00c2, the highest value in the class, so the upper run ends here even
     * though white is the last field by name.
     */
    public static final int tab_text_color=0x7f0d00c2;
    public static final int tab_text_normal=0x7f0d0099;
    public static final int tab_text_selected=0x7f0d009a;
    public static final int tb_munion_item_force=0x7f0d009b;
    public static final int text_disabled=0x7f0d009c;
    public static final int text_enabled=0x7f0d009d;
    public static final int text_hint=0x7f0d009e;
    public static final int text_title=0x7f0d009f;
    public static final int text_title_1=0x7f0d00a0;
    public static final int text_title_2=0x7f0d00a1;
    public static final int theme_accent_light=0x7f0d00a2;
    public static final int theme_primary=0x7f0d00a3;
    public static final int theme_primary_dark=0x7f0d00a4;
    public static final int theme_window_background=0x7f0d00a5;
    public static final int translucent_actionbar_background=0x7f0d00a6;
    public static final int translucent_statusbar_background=0x7f0d00a7;
    public static final int transparent=0x7f0d00a8;
    public static final int umeng_fb_audo_dialog_bg=0x7f0d00a9;
    public static final int umeng_fb_background=0x7f0d00aa;
    public static final int umeng_fb_gray=0x7f0d00ab;
    public static final int umeng_fb_lightblue=0x7f0d00ac;
    public static final int umeng_fb_line=0x7f0d00ad;
    public static final int umeng_fb_secondary_text_light=0x7f0d00ae;
    public static final int umeng_fb_tab_bg_pressed=0x7f0d00af;
    public static final int umeng_fb_white=0x7f0d00b0;
    public static final int verify_text_normal=0x7f0d00b1;
    public static final int verify_text_selected=0x7f0d00b2;
    /**
     * The last field by name is also the top of the lower run at 0x7f0d00b3, which is 2131558400 +
     * 179 = 2131558579. The next value, 0x7f0d00b4, belongs to the first field in the file, so the
     * two runs meet end to end.
     */
    public static final int white=0x7f0d00b3;
}
