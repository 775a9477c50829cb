/*
 * Supported bank list response: the JSON content object becomes BankWrapper, whose support_bank
 * array fills banks, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMBank;

import java.util.ArrayList;

/**
 * 
 * 类描述： 支持的银行列表 <br>
 */
public class BankDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public BankWrapper bankWrapper;

	public static class BankWrapper {

		@SerializedName(value = "support_bank")
		public ArrayList<MMBank> banks;

	}

}
