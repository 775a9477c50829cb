/*
 * Social login response: the JSON content object is read into one MMUser.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMUser;

public class SocialLoginDto extends BaseDTO {
	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public MMUser user;

}
