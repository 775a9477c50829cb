/*
 * Full product response: the JSON content object becomes ProductWrapper, which gathers the item's
 * info, pictures, stock entries, attributes and related items from five separately named keys.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMAttribute;
import com.evrano.mami.model.MMGoodsSize;
import com.evrano.mami.model.MMProductInfo;
import com.evrano.mami.model.MMProductPictures;
import com.evrano.mami.model.MMRelateItem;

import java.util.ArrayList;

public class ProductFullDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@SerializedName(value="content")
	public ProductWrapper product;

	/**
	 * Any key absent from the JSON leaves its field null, so callers must check each part
	 * separately.
	 */
	public static class ProductWrapper {

		@SerializedName(value="item_info")
		public MMProductInfo itemInfo;
		@SerializedName(value="item_pic")
		public MMProductPictures pictures;
		@SerializedName(value="item_stock")
		public ArrayList<MMGoodsSize> stocks;
		@SerializedName(value="item_attr")
		public ArrayList<MMAttribute> itemAttrs;
		@SerializedName(value="relate_items")
		public ArrayList<MMRelateItem> relateItemInfos;
	}
	
}
