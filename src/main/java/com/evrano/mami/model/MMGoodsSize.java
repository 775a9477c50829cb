/*
 * Pairs a size label and barcode with the stock count for that size, mapped from JSON by Gson.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * 商家后台属性中的尺码
 */
public class MMGoodsSize {

	private static final long serialVersionUID = -8009577231753925299L;
    @SerializedName("item_barcode")
    private String itemBarCode;
    @SerializedName("item_size")
    private String itemSize;
    /**
     * A primitive int, so an absent stock_quantity reads as 0, the same as an empty stock.
     */
    @SerializedName("stock_quantity")
    private int stock;

	/**
	 * 尺码条形码
	 */
	public String getItemBarCode() {
		return itemBarCode;
	}

	/**
	 * 尺码
	 */
	public String getItemSize() {
		return itemSize;
	}

	/**
	 * 尺码库存
	 */
	public int getStock() {
		return stock;
	}

	public void setItemBarCode(String itemBarCode) {
		this.itemBarCode = itemBarCode;
	}

	public void setItemSize(String itemSize) {
		this.itemSize = itemSize;
	}

	/**
	 * No lower bound is checked, so a negative count is stored as given.
	 */
	public void setStock(int stock) {
		this.stock = stock;
	}

	
}
