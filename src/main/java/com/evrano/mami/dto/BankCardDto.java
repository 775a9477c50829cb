/*
 * Bank card list response: the JSON content object becomes BankCardWrapper, whose accounts array
 * fills the card list, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMBankCard;

import java.util.ArrayList;

/**
 * 
 * 类描述： 银行卡列表 <br>
 */
public class BankCardDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public BankCardWrapper bankCardWrapper;

	public static class BankCardWrapper {

		@SerializedName(value = "accounts")
		public ArrayList<MMBankCard> bankCards;

	}

}
