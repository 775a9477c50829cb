/*
 * Product stock response: the JSON content object becomes StocksWrapper, whose item_stock array
 * fills the list of MMGoodsSize entries.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMGoodsSize;

import java.util.ArrayList;

public class ProductStockDto extends BaseDTO {

	private static final long serialVersionUID = 1420225755637472537L;
	@SerializedName(value = "content")
	public StocksWrapper stocksWrapper;

	public static class StocksWrapper {

		@SerializedName(value="item_stock")
		public ArrayList<MMGoodsSize> stocks;

	}
	
}
