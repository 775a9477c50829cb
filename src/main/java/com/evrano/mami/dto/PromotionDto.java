/*
 * Promotion list response: the JSON content object becomes PromotionWrapper, whose promotions
 * array fills the list, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMPromotion;

import java.util.ArrayList;

public class PromotionDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public PromotionWrapper content;

	public static class PromotionWrapper {

		@SerializedName(value="promotions")
		public ArrayList<MMPromotion> promotions;

	}
	
}
