/*
 * Invite code response: the JSON content object is read directly into one MMInviteCode.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMInviteCode;

public class InviteCodeDto extends BaseDTO {

	private static final long serialVersionUID = -4060824759997258242L;

	@SerializedName(value = "content")
	public MMInviteCode content;

}
