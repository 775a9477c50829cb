/*
 * Maps dimension names to integer resource identifiers, so Java code can look up sizes, margins,
 * paddings and text sizes defined in the app's resources. Each constant holds only an id, not a
 * measurement. The measurement comes from the resource system at run time, for example through
 * Resources.getDimensionPixelSize(id), which returns the value for the device's current
 * configuration. The class has no methods and no mutable state, so there is no call order to keep.
 * Every field is a compile-time constant, and that governs how a change here reaches the rest of
 * the program.
 */
package com.evrano.mami;

/**
 * The class is final and holds only static constants, so callers read the fields directly and
 * never need an instance. Each field is a static final int set from a literal, so javac copies the
 * number into every class that references it instead of reading this field at run time. If an id
 * here changes, callers that are not recompiled keep using the old number. The same property lets
 * these names serve as case labels in a switch statement.
 */
public final class R$dimen {
    /**
     * Fields run in alphabetical order of name, not in id order. This one is 0x7f090010, while the
     * entry right below it is 0x7f090001. Code must not assume that a later name has a larger id,
     * or that ids are contiguous down the listing.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f090010;
    public static final int abc_action_bar_default_height_material = 0x7f090001;
    public static final int abc_action_bar_default_padding_material = 0x7f090002;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001d;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f090011;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f090012;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001e;
    public static final int abc_action_bar_progress_bar_size = 0x7f090003;
    public static final int abc_action_bar_stacked_max_height = 0x7f09001f;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f090020;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f090021;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090022;
    public static final int abc_action_button_min_height_material = 0x7f090023;
    public static final int abc_action_button_min_width_material = 0x7f090024;
    public static final int abc_action_button_min_width_overflow_material = 0x7f090025;
    /**
     * This is the smallest id in the class, 0x7f090000. All 256 constants share the upper half
     * 0x7f09 and differ only in the low 16 bits. They range up to 0x7f0900ff on the last line.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
    public static final int abc_button_inset_horizontal_material = 0x7f090026;
    public static final int abc_button_inset_vertical_material = 0x7f090027;
    public static final int abc_button_padding_horizontal_material = 0x7f090028;
    public static final int abc_button_padding_vertical_material = 0x7f090029;
    /**
     * Field names are used exactly as spelled, mixed case included, so code must write
     * abc_config_prefDialogWidth with the capitals. A misspelt reference fails at compile time
     * rather than at run time.
     */
    public static final int abc_config_prefDialogWidth = 0x7f090007;
    public static final int abc_control_corner_material = 0x7f09002a;
    public static final int abc_control_inset_material = 0x7f09002b;
    public static final int abc_control_padding_material = 0x7f09002c;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f09002d;
    public static final int abc_dialog_min_width_major = 0x7f09002e;
    public static final int abc_dialog_min_width_minor = 0x7f09002f;
    public static final int abc_dialog_padding_material = 0x7f090030;
    public static final int abc_dialog_padding_top_material = 0x7f090031;
    public static final int abc_disabled_alpha_material_dark = 0x7f090032;
    public static final int abc_disabled_alpha_material_light = 0x7f090033;
    public static final int abc_dropdownitem_icon_width = 0x7f090034;
    public static final int abc_dropdownitem_text_padding_left = 0x7f090035;
    public static final int abc_dropdownitem_text_padding_right = 0x7f090036;
    public static final int abc_edit_text_inset_bottom_material = 0x7f090037;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f090038;
    public static final int abc_edit_text_inset_top_material = 0x7f090039;
    public static final int abc_floating_window_z = 0x7f09003a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f09003b;
    public static final int abc_panel_menu_list_width = 0x7f09003c;
    public static final int abc_search_view_preferred_width = 0x7f09003d;
    public static final int abc_search_view_text_min_width = 0x7f090008;
    public static final int abc_switch_padding = 0x7f09001a;
    /**
     * The id says nothing about units. The caller decides the form of the result. getDimension
     * returns a float in pixels. getDimensionPixelSize rounds that to a whole pixel count.
     * getDimensionPixelOffset truncates it instead. The same id can therefore give 14.5f, 15 or 14
     * depending on which call reads it.
     */
    public static final int abc_text_size_body_1_material = 0x7f09003e;
    public static final int abc_text_size_body_2_material = 0x7f09003f;
    public static final int abc_text_size_button_material = 0x7f090040;
    public static final int abc_text_size_caption_material = 0x7f090041;
    public static final int abc_text_size_display_1_material = 0x7f090042;
    public static final int abc_text_size_display_2_material = 0x7f090043;
    public static final int abc_text_size_display_3_material = 0x7f090044;
    public static final int abc_text_size_display_4_material = 0x7f090045;
    public static final int abc_text_size_headline_material = 0x7f090046;
    public static final int abc_text_size_large_material = 0x7f090047;
    public static final int abc_text_size_medium_material = 0x7f090048;
    public static final int abc_text_size_menu_material = 0x7f090049;
    public static final int abc_text_size_small_material = 0x7f09004a;
    public static final int abc_text_size_subhead_material = 0x7f09004b;
    /**
     * The two toolbar text sizes, here and two lines down, use the low ids 0x7f090004 and
     * 0x7f090005. The other text sizes around them run from 0x7f09003e to 0x7f09004c.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f090004;
    public static final int abc_text_size_title_material = 0x7f09004c;
    public static final int abc_text_size_title_material_toolbar = 0x7f090005;
    /**
     * This margin and its vertical partner two lines below have ids 0x7f09001c and 0x7f09004d,
     * which are 49 apart, although their names sit side by side. Pairing entries by arithmetic on
     * ids instead of by name would pick an unrelated resource.
     */
    public static final int activity_horizontal_margin = 0x7f09001c;
    public static final int activity_vertical_margin = 0x7f09004d;
    public static final int appbar_elevation = 0x7f09004e;
    public static final int bank_spinner_icon_height = 0x7f09004f;
    public static final int bank_spinner_icon_width = 0x7f090050;
    public static final int banner_height = 0x7f090051;
    public static final int banner_width = 0x7f090052;
    public static final int bottom_bar_height = 0x7f090053;
    public static final int bottom_ellipsis_height = 0x7f090054;
    public static final int bottom_text_size = 0x7f090055;
    public static final int bs_grid_bottom_padding = 0x7f090056;
    public static final int bs_grid_left_padding = 0x7f090057;
    public static final int bs_grid_right_padding = 0x7f090058;
    public static final int bs_grid_top_padding = 0x7f090059;
    public static final int button_menu_height = 0x7f09005a;
    public static final int cardview_compat_inset_shadow = 0x7f09005b;
    public static final int cardview_default_elevation = 0x7f09005c;
    public static final int cardview_default_radius = 0x7f09005d;
    public static final int circular_progress_border = 0x7f09005e;
    /**
     * The name has a double underscore. A reference written with a single underscore names no
     * field and will not compile.
     */
    public static final int crop__bar_height = 0x7f090006;
    public static final int default_gap = 0x7f09005f;
    public static final int default_padding_bottom = 0x7f090060;
    public static final int default_padding_top = 0x7f090061;
    /**
     * These four dialog sizes take the consecutive ids 0x7f090009 to 0x7f09000c. They form a short
     * run where alphabetical and numeric order agree.
     */
    public static final int dialog_fixed_height_major = 0x7f090009;
    public static final int dialog_fixed_height_minor = 0x7f09000a;
    public static final int dialog_fixed_width_major = 0x7f09000b;
    public static final int dialog_fixed_width_minor = 0x7f09000c;
    public static final int disabled_alpha_material_dark = 0x7f090062;
    public static final int disabled_alpha_material_light = 0x7f090063;
    public static final int divider_color_height = 0x7f090064;
    public static final int divider_height = 0x7f090065;
    public static final int earning_total_padding = 0x7f090066;
    public static final int earning_total_text_size = 0x7f090067;
    public static final int express_divider_margin = 0x7f090068;
    public static final int fab_border_width = 0x7f090069;
    public static final int fab_content_size = 0x7f09006a;
    public static final int fab_elevation = 0x7f09006b;
    public static final int fab_size_mini = 0x7f09006c;
    public static final int fab_size_normal = 0x7f09006d;
    public static final int fab_translation_z_pressed = 0x7f09006e;
    public static final int float_tab_height = 0x7f09006f;
    public static final int floating_label_text_size = 0x7f090070;
    public static final int folder_cover_size = 0x7f09000d;
    /**
     * The goods_item_ entries from here to goods_item_summary_margin_top take the consecutive ids
     * 0x7f090071 to 0x7f090080, all in name order. Code elsewhere should refer to these fields
     * rather than copy a literal such as 0x7f090071. A copied number does not follow this listing
     * when it changes, while a field reference does on the next compile.
     */
    public static final int goods_item_bar_divider_height = 0x7f090071;
    public static final int goods_item_bar_height = 0x7f090072;
    public static final int goods_item_cb_height = 0x7f090073;
    public static final int goods_item_cb_total_length = 0x7f090074;
    public static final int goods_item_cb_width = 0x7f090075;
    public static final int goods_item_content_height = 0x7f090076;
    public static final int goods_item_content_padding = 0x7f090077;
    public static final int goods_item_content_size = 0x7f090078;
    public static final int goods_item_content_title_size = 0x7f090079;
    public static final int goods_item_height = 0x7f09007a;
    public static final int goods_item_image_height = 0x7f09007b;
    public static final int goods_item_image_width = 0x7f09007c;
    public static final int goods_item_margin = 0x7f09007d;
    public static final int goods_item_operate_size = 0x7f09007e;
    public static final int goods_item_padding_bottom = 0x7f09007f;
    public static final int goods_item_summary_margin_top = 0x7f090080;
    public static final int header_height = 0x7f090081;
    public static final int headerbar_elevation = 0x7f090082;
    public static final int image_size = 0x7f09000e;
    public static final int inner_components_spacing = 0x7f090083;
    public static final int inner_padding_left = 0x7f090084;
    public static final int inner_padding_right = 0x7f090085;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f090086;
    /**
     * This name and the one below mention pixel counts, but each field holds only an id. The
     * thickness the caller receives is whatever the resource defines for the current
     * configuration, read back through the resource lookup.
     */
    public static final int line_1px = 0x7f090087;
    public static final int line_2px = 0x7f090088;
    public static final int mall_category_detail_item_button_width = 0x7f090089;
    public static final int mall_category_item_height = 0x7f09008a;
    public static final int mall_sub_category_item_height = 0x7f09008b;
    public static final int mall_sub_category_item_image_height = 0x7f09008c;
    public static final int mall_sub_category_item_image_width = 0x7f09008d;
    public static final int mall_sub_category_item_text_height = 0x7f09008e;
    public static final int mall_topic_item_height = 0x7f09008f;
    public static final int mall_topic_item_image_height = 0x7f090090;
    public static final int mall_topic_item_image_width = 0x7f090091;
    public static final int mall_topic_item_text_height = 0x7f090092;
    /**
     * The md_ entries from here to md_title_textsize fill the 31 consecutive ids 0x7f090093 to
     * 0x7f0900b1 in name order.
     */
    public static final int md_action_corner_radius = 0x7f090093;
    public static final int md_bg_corner_radius = 0x7f090094;
    public static final int md_button_frame_vertical_padding = 0x7f090095;
    public static final int md_button_height = 0x7f090096;
    public static final int md_button_inset_horizontal = 0x7f090097;
    public static final int md_button_inset_vertical = 0x7f090098;
    public static final int md_button_min_width = 0x7f090099;
    public static final int md_button_padding_frame_side = 0x7f09009a;
    public static final int md_button_padding_horizontal = 0x7f09009b;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f09009c;
    public static final int md_button_padding_vertical = 0x7f09009d;
    public static final int md_button_textpadding_horizontal = 0x7f09009e;
    public static final int md_button_textsize = 0x7f09009f;
    public static final int md_content_padding_bottom = 0x7f0900a0;
    public static final int md_content_padding_top = 0x7f0900a1;
    public static final int md_content_textsize = 0x7f0900a2;
    public static final int md_dialog_frame_margin = 0x7f0900a3;
    public static final int md_divider_height = 0x7f0900a4;
    public static final int md_icon_margin = 0x7f0900a5;
    public static final int md_icon_max_size = 0x7f0900a6;
    public static final int md_listitem_control_margin = 0x7f0900a7;
    public static final int md_listitem_height = 0x7f0900a8;
    public static final int md_listitem_margin_left = 0x7f0900a9;
    public static final int md_listitem_textsize = 0x7f0900aa;
    public static final int md_neutral_button_margin = 0x7f0900ab;
    public static final int md_notitle_vertical_padding = 0x7f0900ac;
    public static final int md_simplelist_icon = 0x7f0900ad;
    public static final int md_simplelist_icon_margin = 0x7f0900ae;
    public static final int md_simplelistitem_padding_top = 0x7f0900af;
    public static final int md_title_frame_margin_bottom = 0x7f0900b0;
    public static final int md_title_textsize = 0x7f0900b1;
    public static final int message_item_height = 0x7f0900b2;
    public static final int message_item_text_margin_bottom = 0x7f0900b3;
    public static final int message_item_text_margin_left = 0x7f0900b4;
    public static final int message_item_text_margin_right = 0x7f0900b5;
    public static final int message_item_text_margin_top = 0x7f0900b6;
    public static final int message_item_text_size = 0x7f0900b7;
    public static final int message_item_title_size = 0x7f0900b8;
    public static final int module_divider_margin = 0x7f0900b9;
    public static final int modules_item_height = 0x7f0900ba;
    public static final int modules_view_height = 0x7f0900bb;
    public static final int navigation_elevation = 0x7f0900bc;
    public static final int navigation_icon_padding = 0x7f0900bd;
    public static final int navigation_icon_size = 0x7f0900be;
    public static final int navigation_max_width = 0x7f0900bf;
    public static final int navigation_padding_bottom = 0x7f0900c0;
    /**
     * The other navigation entries sit at 0x7f0900bc to 0x7f0900c1, but this one has the low id
     * 0x7f09001b. This is one more group whose members span distant numbers.
     */
    public static final int navigation_padding_top_default = 0x7f09001b;
    public static final int navigation_separator_vertical_padding = 0x7f0900c1;
    public static final int notification_large_icon_height = 0x7f0900c2;
    public static final int notification_large_icon_width = 0x7f0900c3;
    public static final int notification_subtext_size = 0x7f0900c4;
    public static final int popup_menu_height = 0x7f0900c5;
    public static final int popup_menu_width = 0x7f0900c6;
    /**
     * The 22 product_detail_ entries from here to product_detail_v_space take the consecutive ids
     * 0x7f0900c7 to 0x7f0900dc.
     */
    public static final int product_detail_action_bar_btn_text = 0x7f0900c7;
    public static final int product_detail_buy_notice_key = 0x7f0900c8;
    public static final int product_detail_buy_notice_value = 0x7f0900c9;
    public static final int product_detail_common_text = 0x7f0900ca;
    public static final int product_detail_discount = 0x7f0900cb;
    public static final int product_detail_h_space = 0x7f0900cc;
    public static final int product_detail_market_price = 0x7f0900cd;
    public static final int product_detail_name_added = 0x7f0900ce;
    public static final int product_detail_promotion_gift_image = 0x7f0900cf;
    public static final int product_detail_promotion_gift_price = 0x7f0900d0;
    public static final int product_detail_promotion_gift_sold_out = 0x7f0900d1;
    public static final int product_detail_promotion_gift_text = 0x7f0900d2;
    public static final int product_detail_promotion_label_text = 0x7f0900d3;
    public static final int product_detail_promotion_space = 0x7f0900d4;
    public static final int product_detail_relative_product_image_size = 0x7f0900d5;
    public static final int product_detail_remain_time = 0x7f0900d6;
    public static final int product_detail_sale_amount = 0x7f0900d7;
    public static final int product_detail_sale_price = 0x7f0900d8;
    public static final int product_detail_sale_price_big = 0x7f0900d9;
    /**
     * For a text size like this, getDimension returns pixels. Applying it to a TextView therefore
     * needs setTextSize(TypedValue.COMPLEX_UNIT_PX, value). The one-argument setTextSize treats
     * its input as scaled units, so it would enlarge the text a second time on dense screens.
     */
    public static final int product_detail_title_size = 0x7f0900da;
    public static final int product_detail_topic_height = 0x7f0900db;
    public static final int product_detail_v_space = 0x7f0900dc;
    public static final int product_divider_margin = 0x7f0900dd;
    public static final int product_icon_height = 0x7f0900de;
    public static final int product_icon_width = 0x7f0900df;
    public static final int promotion_icon_height = 0x7f0900e0;
    public static final int promotion_icon_width = 0x7f0900e1;
    public static final int qccode_good_height = 0x7f0900e2;
    public static final int qccode_height = 0x7f0900e3;
    public static final int qccode_width = 0x7f0900e4;
    public static final int setting_icon_height = 0x7f0900e5;
    public static final int setting_icon_width = 0x7f0900e6;
    public static final int shop_banner_height = 0x7f0900e7;
    public static final int shop_icon_height = 0x7f0900e8;
    public static final int shop_icon_small_height = 0x7f0900e9;
    public static final int shop_icon_small_width = 0x7f0900ea;
    public static final int shop_icon_width = 0x7f0900eb;
    /**
     * The snackbar entries come from two id ranges. Six sit at 0x7f090013 to 0x7f090018, and four
     * sit at 0x7f0900ec to 0x7f0900ef, interleaved by name. Nearness of ids tells nothing about
     * which group an entry belongs to.
     */
    public static final int snackbar_action_inline_max_width = 0x7f090013;
    public static final int snackbar_background_corner_radius = 0x7f090014;
    public static final int snackbar_elevation = 0x7f0900ec;
    public static final int snackbar_extra_spacing_horizontal = 0x7f090015;
    public static final int snackbar_max_width = 0x7f090016;
    public static final int snackbar_min_width = 0x7f090017;
    public static final int snackbar_padding_horizontal = 0x7f0900ed;
    public static final int snackbar_padding_vertical = 0x7f0900ee;
    public static final int snackbar_padding_vertical_2lines = 0x7f090018;
    public static final int snackbar_text_size = 0x7f0900ef;
    /**
     * space_size has the low id 0x7f09000f, while its alphabetical neighbours around it use ids in
     * the 0x7f0900e0 range and above.
     */
    public static final int space_size = 0x7f09000f;
    public static final int statistics_item_height = 0x7f0900f0;
    public static final int statistics_view_height = 0x7f0900f1;
    public static final int tab_earning_height = 0x7f0900f2;
    public static final int tab_frag_height = 0x7f0900f3;
    public static final int tab_home_height = 0x7f0900f4;
    public static final int tab_icon_height = 0x7f0900f5;
    public static final int tab_icon_width = 0x7f0900f6;
    public static final int tab_max_width = 0x7f0900f7;
    /**
     * tab_min_width uses 0x7f090019, while the neighbouring tab_max_width just above it uses
     * 0x7f0900f7. The two ends of the tab width range are therefore far apart as ids, even though
     * they are adjacent as names.
     */
    public static final int tab_min_width = 0x7f090019;
    /**
     * The seven entries from here down to the spinner padding take the consecutive ids 0x7f0900f8
     * to 0x7f0900fe.
     */
    public static final int umeng_fb_item_content_size = 0x7f0900f8;
    public static final int umeng_fb_item_height = 0x7f0900f9;
    public static final int umeng_fb_item_line_height = 0x7f0900fa;
    public static final int umeng_fb_item_time_size = 0x7f0900fb;
    public static final int umeng_fb_normal_size = 0x7f0900fc;
    public static final int umeng_fb_record_btn_text_size = 0x7f0900fd;
    public static final int umeng_fb_spinner_padding_left = 0x7f0900fe;
    /**
     * This is the largest id in the class, 0x7f0900ff, one below the point where the low byte
     * would roll over. The smallest and largest values together bound every id declared here.
     */
    public static final int user_banner_height = 0x7f0900ff;
}
