/*
 * Single product response: the JSON content object becomes ProductWrapper, and only its item_info
 * object is read, into product.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMProductInfo;

public class ProductItemDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "content")
	public ProductWrapper productWrapper;

	public static class ProductWrapper {
		
		@SerializedName(value = "item_info")
		public MMProductInfo product;

	}
	
}
