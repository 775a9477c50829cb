/*
 * Lists identifier constants as static final ints, one per name, which act as keys for matching
 * elements of the compiled resources. As in the other resource classes here, no code runs. The
 * values matter only through their agreement with those resources, and as constant expressions
 * they are inlined into whichever class reads them.
 */
package com.evrano.multi_image_selector;

/**
 * Fields are ordered by name, not by value. action0 is 2131689833 while the next field,
 * action_bar, is 2131689605, so a field's position says nothing about its number.
 */
public final class R$id {
        public static final int action0 = 2131689833;
        public static final int action_bar = 2131689605;
        /**
         * At 2131689472 this is the smallest value here, and the largest is 2131689866 for commit.
         * The span has gaps: no field equals 2131689476, which falls between action_menu_presenter
         * at 2131689475 and home at 2131689477.
         */
        public static final int action_bar_activity_content = 2131689472;
        public static final int action_bar_container = 2131689604;
        public static final int action_bar_root = 2131689600;
        public static final int action_bar_spinner = 2131689473;
        public static final int action_bar_subtitle = 2131689577;
        public static final int action_bar_title = 2131689576;
        public static final int action_context_bar = 2131689606;
        public static final int action_divider = 2131689837;
        public static final int action_menu_divider = 2131689474;
        public static final int action_menu_presenter = 2131689475;
        public static final int action_mode_bar = 2131689602;
        public static final int action_mode_bar_stub = 2131689601;
        public static final int action_mode_close_button = 2131689578;
        public static final int activity_chooser_view_content = 2131689579;
        public static final int alertTitle = 2131689589;
        public static final int always = 2131689525;
        public static final int beginning = 2131689533;
        public static final int buttonPanel = 2131689595;
        public static final int cancel_action = 2131689834;
        public static final int category_btn = 2131689703;
        public static final int checkbox = 2131689597;
        public static final int checkmark = 2131689682;
        public static final int chronometer = 2131689839;
        public static final int collapseActionView = 2131689536;
        public static final int commit = 2131689866;
        public static final int container = 2131689626;
        public static final int contentPanel = 2131689590;
        public static final int cover = 2131689817;
        public static final int custom = 2131689594;
        public static final int customPanel = 2131689593;
        public static final int decor_content_parent = 2131689603;
        public static final int default_activity_button = 2131689582;
        public static final int dialog = 2131689563;
        public static final int disableHome = 2131689501;
        public static final int dropdown = 2131689564;
        public static final int edit_query = 2131689607;
        public static final int end = 2131689496;
        public static final int end_padder = 2131689843;
        public static final int expand_activities_button = 2131689580;
        public static final int expanded_menu = 2131689596;
        public static final int footer = 2131689659;
        public static final int home = 2131689477;
        public static final int homeAsUp = 2131689502;
        public static final int icon = 2131689584;
        public static final int ifRoom = 2131689537;
        public static final int image = 2131689581;
        public static final int indicator = 2131689818;
        public static final int info = 2131689842;
        public static final int item_touch_helper_previous_elevation = 2131689478;
        public static final int line1 = 2131689838;
        public static final int line3 = 2131689841;
        public static final int listMode = 2131689498;
        public static final int list_item = 2131689583;
        public static final int mask = 2131689778;
        public static final int media_actions = 2131689836;
        public static final int middle = 2131689534;
        public static final int multiply = 2131689569;
        public static final int name = 2131689819;
        public static final int never = 2131689527;
        public static final int none = 2131689503;
        public static final int normal = 2131689499;
        public static final int pager = 2131689681;
        public static final int parentPanel = 2131689586;
        /**
         * preview is also a field in the string class, where it is 2131230763 against 2131689704
         * here. The two are unrelated keys that only share a name, and because both are int the
         * compiler cannot tell them apart.
         */
        public static final int preview = 2131689704;
        public static final int progress_circular = 2131689482;
        public static final int progress_horizontal = 2131689483;
        public static final int radio = 2131689599;
        public static final int recycler_view = 2131689484;
        public static final int screen = 2131689570;
        public static final int scrollView = 2131689591;
        public static final int search_badge = 2131689609;
        public static final int search_bar = 2131689608;
        public static final int search_button = 2131689610;
        public static final int search_close_btn = 2131689615;
        public static final int search_edit_frame = 2131689611;
        public static final int search_go_btn = 2131689617;
        public static final int search_mag_icon = 2131689612;
        public static final int search_plate = 2131689613;
        public static final int search_src_text = 2131689614;
        public static final int search_voice_btn = 2131689618;
        public static final int select_dialog_listview = 2131689619;
        public static final int shortcut = 2131689598;
        public static final int showCustom = 2131689504;
        public static final int showHome = 2131689505;
        public static final int showTitle = 2131689506;
        public static final int size = 2131689820;
        public static final int split_action_bar = 2131689485;
        public static final int src_atop = 2131689571;
        public static final int src_in = 2131689572;
        public static final int src_over = 2131689573;
        public static final int status_bar_latest_event_content = 2131689835;
        public static final int submit_area = 2131689616;
        public static final int tabMode = 2131689500;
        /**
         * text and text2 are not adjacent in value, 2131689774 against 2131689840, so one cannot
         * be reached from the other by arithmetic.
         */
        public static final int text = 2131689774;
        public static final int text2 = 2131689840;
        public static final int textSpacerNoButtons = 2131689592;
        public static final int time = 2131689777;
        public static final int timeline_area = 2131689702;
        public static final int title = 2131689585;
        public static final int title_template = 2131689588;
        public static final int toolbar_actionbar = 2131689865;
        public static final int topPanel = 2131689587;
        public static final int up = 2131689489;
        public static final int useLogo = 2131689507;
        public static final int withText = 2131689538;
        /**
         * wrap_content is an identifier like every other field here, 2131689568, and not a size.
         * Treating it as a dimension would give a meaningless number.
         */
        public static final int wrap_content = 2131689568;
    }
