/*
 * Holds the identifiers of integer resources, all under the 0x7f0c prefix. The configured numbers
 * themselves live in the packaged resources and are read by passing these ids, not taken from the
 * fields.
 */
package com.evrano.mami;

public final class R$integer {
	public static final int abc_config_activityDefaultDur = 0x7f0c0005;
	public static final int abc_config_activityShortDur = 0x7f0c0006;
	public static final int abc_max_action_buttons = 0x7f0c0003;
	public static final int bs_grid_colum = 0x7f0c0000;
	public static final int bs_initial_grid_row = 0x7f0c0001;
	public static final int bs_initial_list_row = 0x7f0c0002;
	public static final int cancel_button_image_alpha = 0x7f0c0007;
	public static final int snackbar_text_max_lines = 0x7f0c0004;
	public static final int status_bar_notification_info_maxnum = 0x7f0c0008;
}
