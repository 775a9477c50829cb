/*
 * Gives each layout resource an int identifier as a compile-time constant, with no code around
 * them. Fields follow name order. Values start at 2130968576 and rise by one through the abc_
 * entries, then leave gaps, so an identifier must be taken from its field rather than worked out.
 */
package com.evrano.multi_image_selector;

public final class R$layout {
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        public static final int abc_alert_dialog_material = 2130968585;
        public static final int abc_dialog_title_material = 2130968586;
        public static final int abc_expanded_menu_layout = 2130968587;
        public static final int abc_list_menu_item_checkbox = 2130968588;
        public static final int abc_list_menu_item_icon = 2130968589;
        public static final int abc_list_menu_item_layout = 2130968590;
        public static final int abc_list_menu_item_radio = 2130968591;
        public static final int abc_popup_menu_item_layout = 2130968592;
        public static final int abc_screen_content_include = 2130968593;
        public static final int abc_screen_simple = 2130968594;
        public static final int abc_screen_simple_overlay_action_mode = 2130968595;
        public static final int abc_screen_toolbar = 2130968596;
        public static final int abc_search_dropdown_item_icons_2line = 2130968597;
        public static final int abc_search_view = 2130968598;
        public static final int abc_select_dialog_material = 2130968599;
        public static final int abc_simple_dropdown_hint = 2130968600;
        /**
         * activity_default is 2130968605, five past abc_simple_dropdown_hint at 2130968600, so
         * 2130968601 through 2130968604 match no field in this class.
         */
        public static final int activity_default = 2130968605;
        public static final int fragment_image = 2130968653;
        public static final int fragment_image_pager = 2130968654;
        public static final int fragment_multi_image = 2130968668;
        public static final int list_item_camera = 2130968747;
        public static final int list_item_folder = 2130968748;
        public static final int list_item_image = 2130968749;
        /**
         * The eight notification_ layouts take the consecutive values 2130968768 to 2130968775.
         * The next entry, select_dialog_item_material, is 2130968782, which again skips numbers.
         */
        public static final int notification_media_action = 2130968768;
        public static final int notification_media_cancel_action = 2130968769;
        public static final int notification_template_big_media = 2130968770;
        public static final int notification_template_big_media_narrow = 2130968771;
        public static final int notification_template_lines = 2130968772;
        public static final int notification_template_media = 2130968773;
        public static final int notification_template_part_chronometer = 2130968774;
        public static final int notification_template_part_time = 2130968775;
        public static final int select_dialog_item_material = 2130968782;
        public static final int select_dialog_multichoice_material = 2130968783;
        public static final int select_dialog_singlechoice_material = 2130968784;
        public static final int support_simple_spinner_dropdown_item = 2130968786;
        /**
         * At 2130968801 this is both the last field and the largest value in this class. In the
         * drawable class, by contrast, the last field is not the largest.
         */
        public static final int toolbar_actionbar_with_picker = 2130968801;
    }
