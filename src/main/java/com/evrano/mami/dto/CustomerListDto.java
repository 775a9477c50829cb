/*
 * Customer list response: the JSON content object becomes CustomersWrapper, whose customers array
 * fills items, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMCustomer;

import java.util.ArrayList;

public class CustomerListDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public CustomersWrapper content;

	public static class CustomersWrapper {

		@SerializedName(value="customers")
		public ArrayList<MMCustomer> items;
	}
}
