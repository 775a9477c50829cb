/*
 * Keeps int identifiers for string resources as inlined compile-time constants. The text itself is
 * not held here, only the key used to fetch it.
 */
package com.evrano.multi_image_selector;

public final class R$string {
        public static final int abc_action_bar_home_description = 2131230720;
        public static final int abc_action_bar_home_description_format = 2131230817;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230818;
        public static final int abc_action_bar_up_description = 2131230721;
        public static final int abc_action_menu_overflow_description = 2131230722;
        public static final int abc_action_mode_done = 2131230723;
        public static final int abc_activity_chooser_view_see_all = 2131230724;
        public static final int abc_activitychooserview_choose_application = 2131230725;
        public static final int abc_search_hint = 2131230819;
        public static final int abc_searchview_description_clear = 2131230726;
        public static final int abc_searchview_description_query = 2131230727;
        public static final int abc_searchview_description_search = 2131230728;
        public static final int abc_searchview_description_submit = 2131230729;
        public static final int abc_searchview_description_voice = 2131230730;
        public static final int abc_shareactionprovider_share_with = 2131230731;
        public static final int abc_shareactionprovider_share_with_application = 2131230732;
        public static final int abc_toolbar_collapse_description = 2131230820;
        public static final int app_name = 2131230739;
        /**
         * From here on the fields are not in name order. status_bar_notification_info_overflow, at
         * 2131231091, is the largest value yet sits mid-list, and all_photo through
         * selected_number follow with values from 2131230755 to 2131230765.
         */
        public static final int status_bar_notification_info_overflow = 2131231091;
        /**
         * all_photo at 2131230755 and finish at 2131230757 leave 2131230756 unused by any field
         * here, so these identifiers do not form a dense range either.
         */
        public static final int all_photo = 2131230755;
        public static final int finish = 2131230757;
        public static final int folder_all = 2131230758;
        public static final int msg_amount_limit = 2131230759;
        public static final int msg_no_camera = 2131230760;
        public static final int photo = 2131230761;
        public static final int photo_number = 2131230762;
        public static final int preview = 2131230763;
        public static final int selected = 2131230764;
        public static final int selected_number = 2131230765;
    }
