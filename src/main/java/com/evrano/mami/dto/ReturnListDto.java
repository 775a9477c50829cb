/*
 * Return list response: the JSON content object becomes ReturnListWrapper, whose list array fills
 * items, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMReturn;

import java.util.ArrayList;

public class ReturnListDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "content")
	public ReturnListWrapper content;

	public static class ReturnListWrapper {
		@SerializedName(value="list")
		public ArrayList<MMReturn> items;

	}
	
}
