/*
 * Holds one catalog product as decoded by Gson, with prices, names, descriptive text and several
 * integer state codes, and can go through Java serialization. Identity is the item id: equals
 * compares it ignoring case and hashCode hashes its lower-case form. Beyond getters and setters,
 * hasDiscount compares the sale and market prices and isSoldOut tests the sale state against the
 * sold-out code "0".
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class MMProductInfo implements Serializable {
	/**
	 * Changing this value makes instances serialized under the earlier value fail to read back.
	 */
	private static final long serialVersionUID = 3110255244755075679L;

	/**
	 * Named values for shopItemState, matching the three codes in the comment on that field: 0, 1
	 * and 3.
	 */
	public static class ItemState {
		public static final int NOT_IN_SHOP = 0;
		public static final int SHOP_PUT_OFF = 3;
		public static final int SHOP_PUT_ON = 1;
	}

	// 0售罄中
	private static final String SoldOut = "0";

	@SuppressWarnings("unused")
	private static final String OpenSoon = "1";

	@SerializedName("brand_name")
	private String brandName;
	@SerializedName("cate_name")
	private String cateName;
	private double commission;
	@SerializedName("desc_text")
	private String descText;
	/**
	 * Sent by the server as a float; hasDiscount does not use it.
	 */
	@SerializedName("discount_rate")
	private float discountRate;
	@SerializedName("full_name")
	private String fullName;
	@SerializedName("icon")
	private String imageUrl;
	@SerializedName("item_id")
	private String itemId;
	/**
	 * itemState, resellItemState, resellItemSaleState, saleState and shopItemState are separate
	 * int codes from separate keys; none is derived from another here, and each is 0 when its key
	 * is absent.
	 */
	@SerializedName("item_state")
	private int itemState;
	@SerializedName("market_price")
	private double marketPrice;
	@SerializedName("miya_point")
	private String miyaPoint;
	private String name;
	@SerializedName("name_add")
	private String nameAdd;
	private String origin;
	@SerializedName("relate_flag")
	private String relateFlag;
	@SerializedName("resell_item_sale_state")
	private int resellItemSaleState;
	@SerializedName("resell_item_state")
	private int resellItemState;
	@SerializedName("sale_price")
	private double salePrice;
	@SerializedName("sale_state")
	private int saleState;// 0售罄中
	@SerializedName("share_url")
	private String shareUrl;
	@SerializedName("shop_item_state")
	private int shopItemState;// 0：未入库，1：入库上架中，3：入库下架，
	private String unit;

	/**
	 * Equal when both item ids are non-null and match ignoring case, e.g. "A100" and "a100";
	 * distinct objects whose ids are null are never equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MMProductInfo)) {
			return false;
		}
		final MMProductInfo pi = (MMProductInfo) obj;
		if (pi.itemId != null && this.itemId != null) {
			if (pi.itemId.equalsIgnoreCase(this.itemId)) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public String getBrandName() {
		return this.brandName;
	}

	public String getCateName() {
		return this.cateName;
	}

	public double getCommission() {
		return this.commission;
	}

	public String getDescText() {
		return this.descText;
	}

	public float getDiscountRate() {
		return this.discountRate;
	}

	public String getFullName() {
		return this.fullName;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getItemId() {
		return this.itemId;
	}

	public int getItemState() {
		return this.itemState;
	}

	public double getMarketPrice() {
		return this.marketPrice;
	}

	public String getMiyaPoint() {
		return this.miyaPoint;
	}

	public String getName() {
		return this.name;
	}

	public String getNameAdd() {
		return this.nameAdd;
	}

	public String getOrigin() {
		return this.origin;
	}

	public String getRelateFlag() {
		return this.relateFlag;
	}

	public int getResellItemSaleState() {
		return this.resellItemSaleState;
	}

	public int getResellItemState() {
		return this.resellItemState;
	}

	public double getSalePrice() {
		return this.salePrice;
	}

	public int getSaleState() {
		return this.saleState;
	}

	public String getShareUrl() {
		return this.shareUrl;
	}

	public int getShopItemState() {
		return this.shopItemState;
	}

	public String getUnit() {
		return this.unit;
	}

	/**
	 * True only for a positive sale price below the market price: sale 80 and market 100 gives
	 * true, sale 100 and market 100 gives false, and sale 0 gives false whatever the market price,
	 * so a missing price (default 0) does not read as a discount.
	 */
	public boolean hasDiscount() {
		return salePrice > 0 && salePrice < marketPrice;
	}

	/**
	 * Hashes the same id that equals compares, in one case as equals ignores case. A null id
	 * gives 1.
	 */
	@Override
	public int hashCode() {
		return this.itemId != null ? this.itemId.toLowerCase(Locale.ROOT).hashCode() : 1;
	}

	/**
	 * Turns saleState into a string and compares it with SoldOut: saleState 0 gives "0" and true,
	 * any other value gives false.
	 */
	public boolean isSoldOut() {
		return SoldOut.equals(String.valueOf(saleState));
	}

	public void setBrandName(final String brandName) {
		this.brandName = brandName;
	}

	public void setCateName(final String cateName) {
		this.cateName = cateName;
	}

	public void setCommission(final double commission) {
		this.commission = commission;
	}

	public void setDescText(final String descText) {
		this.descText = descText;
	}

	public void setDiscountRate(final float discountRate) {
		this.discountRate = discountRate;
	}

	public void setFullName(final String fullName) {
		this.fullName = fullName;
	}

	public void setImageUrl(final String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setItemId(final String itemId) {
		this.itemId = itemId;
	}

	public void setItemState(final int itemState) {
		this.itemState = itemState;
	}

	public void setMarketPrice(final double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setMiyaPoint(final String miyaPoint) {
		this.miyaPoint = miyaPoint;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setNameAdd(final String nameAdd) {
		this.nameAdd = nameAdd;
	}

	public void setOrigin(final String origin) {
		this.origin = origin;
	}

	public void setRelateFlag(String relateFlag) {
		this.relateFlag = relateFlag;
	}

	public void setResellItemSaleState(int resellItemSaleState) {
		this.resellItemSaleState = resellItemSaleState;
	}

	public void setResellItemState(int resellItemState) {
		this.resellItemState = resellItemState;
	}

	public void setSalePrice(final double salePrice) {
		this.salePrice = salePrice;
	}

	public void setSaleState(int saleState) {
		this.saleState = saleState;
	}

	public void setShareUrl(final String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setShopItemState(int shopItemState) {
		this.shopItemState = shopItemState;
	}

	public void setUnit(final String unit) {
		this.unit = unit;
	}
}
