/*
 * Order list response: the JSON content object becomes MMOrderListWrapper, whose list array fills
 * items, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMOrderInfos;

import java.util.ArrayList;

public class OrderListDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public MMOrderListWrapper content;

	public static class MMOrderListWrapper {

		@SerializedName(value="list")
		public ArrayList<MMOrderInfos> items;

	}
	
}
