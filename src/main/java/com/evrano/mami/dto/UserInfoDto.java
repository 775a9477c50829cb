/*
 * User info response: the JSON content object is read directly into one MMUser.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMUser;

public class UserInfoDto extends BaseDTO {

	private static final long serialVersionUID = -4060824759997258242L;
	@SerializedName(value = "content")
	public MMUser user;

}
