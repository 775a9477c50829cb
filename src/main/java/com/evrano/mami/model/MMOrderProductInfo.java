/*
 * Holds one product line of an order as decoded by Gson, with prices, commission and identifiers
 * kept as strings exactly as sent. Getters return fields as stored, except the pay and sale price
 * getters, which turn a null into "0"; setters replace fields with no checks.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

public class MMOrderProductInfo {
	private static final long serialVersionUID = 3646577893025109502L;
	@SerializedName("brand_name")
	private String brandName;
	@SerializedName("commission")
	private String commission;
	@SerializedName("deal_price")
	private String dealPrice;
	@SerializedName("webview_detail_url")
	private String detailUrl;
	@SerializedName("full_name")
	private String fullName;
	/**
	 * The only numeric field; stays 0 when "item_count" is absent.
	 */
	@SerializedName("item_count")
	private int itemCount;
	@SerializedName("item_icon")
	private String itemIcon;
	@SerializedName("item_id")
	private String itemId;
	@SerializedName("item_name")
	private String itemName;
	@SerializedName("item_size")
	private String itemSize;
	/**
	 * Kept as text; no number format is checked here, so any parsing happens outside this class.
	 */
	@SerializedName("pay_price")
	private String payPrice;
	@SerializedName("sale_price")
	private String salePrice;

	public String getBrandName() {
		return this.brandName;
	}

	/**
	 * May return null, unlike getPayPrice and getSalePrice.
	 */
	public String getCommission() {
		return this.commission;
	}

	public String getDealPrice() {
		return this.dealPrice;
	}

	public String getDetailUrl() {
		return this.detailUrl;
	}

	public String getFullName() {
		return this.fullName;
	}

	public int getItemCount() {
		return this.itemCount;
	}

	public String getItemIcon() {
		return this.itemIcon;
	}

	public String getItemId() {
		return this.itemId;
	}

	public String getItemName() {
		return this.itemName;
	}

	public String getItemSize() {
		return this.itemSize;
	}

	/**
	 * A missing "pay_price", or setPayPrice(null), yields "0" instead of null, so a caller never
	 * gets null here; a value such as "12.50" passes through unchanged.
	 */
	public String getPayPrice() {
		return this.payPrice == null ? "0" : this.payPrice;
	}

	/**
	 * Same null-to-"0" rule as getPayPrice, applied to the sale price.
	 */
	public String getSalePrice() {
		return this.salePrice == null ? "0" : this.salePrice;
	}

	public void setBrandName(final String brandName) {
		this.brandName = brandName;
	}

	public void setCommission(final String commission) {
		this.commission = commission;
	}

	public void setDealPrice(final String dealPrice) {
		this.dealPrice = dealPrice;
	}

	public void setDetailUrl(final String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setFullName(final String fullName) {
		this.fullName = fullName;
	}

	public void setItemCount(final int itemCount) {
		this.itemCount = itemCount;
	}

	public void setItemIcon(final String itemIcon) {
		this.itemIcon = itemIcon;
	}

	public void setItemId(final String itemId) {
		this.itemId = itemId;
	}

	public void setItemName(final String itemName) {
		this.itemName = itemName;
	}

	public void setItemSize(final String itemSize) {
		this.itemSize = itemSize;
	}

	public void setPayPrice(final String payPrice) {
		this.payPrice = payPrice;
	}

	public void setSalePrice(final String salePrice) {
		this.salePrice = salePrice;
	}

}
