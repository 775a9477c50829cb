/*
 * Maps string resource names to int identifiers, one compile-time constant each, with no methods
 * or state. The values are keys, not text: fields such as qq_appid, wx_appsecretd and
 * sina_appsecretd hold only an id, and the strings they name are not in this class.
 */
package com.evrano.sharecommon;

public final class R$string {
    /**
     * Order by name does not follow value: this field is 2131230720 but the next one is
     * 2131230817. The abc_ group splits into 2131230720 to 2131230732 and 2131230817 to
     * 2131230820.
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
    public static final int app_name = 2131230739;
    public static final int default_target_url = 2131230842;
    public static final int qq_appid = 2131231007;
    public static final int qq_appkey = 2131231008;
    /**
     * The share_ messages use 2131231063, 2131231064, 2131231066, 2131231069 and 2131231072, so
     * their numbers are not consecutive.
     */
    public static final int share_cancel = 2131231063;
    public static final int share_failed = 2131231064;
    public static final int share_install_wechat_tips = 2131231066;
    public static final int share_pic_empty = 2131231069;
    public static final int share_success = 2131231072;
    public static final int sina_appsecretd = 2131231088;
    public static final int status_bar_notification_info_overflow = 2131231091;
    public static final int wx_appid = 2131231142;
    public static final int wx_appsecretd = 2131231143;
}
