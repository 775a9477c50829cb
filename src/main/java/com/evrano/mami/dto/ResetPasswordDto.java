/*
 * Password reset response: the JSON content object becomes ResetPwdWrapper, which holds the email
 * and mobile strings.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public ResetPwdWrapper resetPwd;

	public static class ResetPwdWrapper {

		public String email;
		public String mobile;

	}

}
