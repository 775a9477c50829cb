/*
 * Maps string resource names to identifiers. The text itself is resolved at runtime for the
 * current configuration, such as the locale, so one identifier can yield different strings.
 */
package com.evrano.wallet;

public final class R$string {
    /**
     * Values start at 0x7F080000 but do not follow field order.
     * abc_action_bar_home_description_format is 0x7F080061 while the field after it returns to
     * 0x7F080001, so no field's value can be inferred from its position.
     */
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
    public static final int action_settings = 2131230738;
    public static final int app_name = 2131230739;
    public static final int hello_world = 2131230953;
    public static final int status_bar_notification_info_overflow = 2131231091;
}
