/*
 * Product list response: the JSON content object becomes ProductsWrapper, whose items array fills
 * the product list, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMProductInfo;

import java.util.ArrayList;

public class ProductBaseDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public ProductsWrapper products;

	public static class ProductsWrapper {

		@SerializedName(value = "items")
		public ArrayList<MMProductInfo> products;

	}

}
