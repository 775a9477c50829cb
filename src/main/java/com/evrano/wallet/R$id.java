/*
 * Holds the int identifiers for view ids and for named values such as always, never, multiply or
 * src_in, which layouts and code use to find or match components. Each field is a compile-time
 * constant, so its value is inlined into every class that reads it, and those classes must be
 * rebuilt if a value changes. Fields are listed alphabetically while their values are not ordered,
 * so a field's position says nothing about its number.
 */
package com.evrano.wallet;

/**
 * Final and holding no instance members, so it is only a container for the constants below.
 */
public final class R$id {
    /**
     * 2131689833 is 0x7F0F0169, made of package byte 0x7F, type byte 0x0F and entry 0x169. Every
     * value in this class shares the 0x7F0F prefix and differs only in the low 16 bits, which
     * range from 0x0000 to 0x0173.
     */
    public static final int action0 = 2131689833;
    public static final int action_bar = 2131689605;
    /**
     * 2131689472 is 0x7F0F0000, entry zero and the lowest value here. A zero entry still leaves
     * the full identifier nonzero because the package and type bytes are set, so it remains a
     * usable identifier.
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
    /**
     * Neighbours in the alphabet can be far apart in value. always is 0x7F0F0035 while
     * action_bar_activity_content, a few lines above, is 0x7F0F0000, so a lookup must use the
     * field name rather than an offset from another field.
     */
    public static final int always = 2131689525;
    public static final int beginning = 2131689533;
    public static final int buttonPanel = 2131689595;
    public static final int cancel_action = 2131689834;
    public static final int checkbox = 2131689597;
    public static final int chronometer = 2131689839;
    public static final int collapseActionView = 2131689536;
    public static final int contentPanel = 2131689590;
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
    /**
     * fragment is 0x7F0F009F, well away from the search_ and action_ groups around it. The
     * numbering groups ids in its own order, not by name.
     */
    public static final int fragment = 2131689631;
    public static final int home = 2131689477;
    public static final int homeAsUp = 2131689502;
    public static final int icon = 2131689584;
    public static final int ifRoom = 2131689537;
    public static final int image = 2131689581;
    public static final int info = 2131689842;
    public static final int line1 = 2131689838;
    public static final int line3 = 2131689841;
    public static final int listMode = 2131689498;
    public static final int list_item = 2131689583;
    public static final int media_actions = 2131689836;
    public static final int middle = 2131689534;
    public static final int multiply = 2131689569;
    public static final int never = 2131689527;
    public static final int none = 2131689503;
    public static final int normal = 2131689499;
    public static final int parentPanel = 2131689586;
    public static final int progress_circular = 2131689482;
    public static final int progress_horizontal = 2131689483;
    public static final int radio = 2131689599;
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
    public static final int split_action_bar = 2131689485;
    public static final int src_atop = 2131689571;
    public static final int src_in = 2131689572;
    public static final int src_over = 2131689573;
    public static final int status_bar_latest_event_content = 2131689835;
    public static final int submit_area = 2131689616;
    public static final int tabMode = 2131689500;
    public static final int text = 2131689774;
    public static final int text2 = 2131689840;
    public static final int textSpacerNoButtons = 2131689592;
    public static final int time = 2131689777;
    public static final int title = 2131689585;
    public static final int title_template = 2131689588;
    public static final int topPanel = 2131689587;
    public static final int up = 2131689489;
    public static final int useLogo = 2131689507;
    public static final int withText = 2131689538;
    public static final int wrap_content = 2131689568;
}
