package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMShop;

public class ShopInfoDto extends BaseDTO {

	private static final long serialVersionUID = -4060824759997258242L;

	/**
	 * Private, unlike the other DTOs, so callers go through getShop and setShop.
	 */
	@SerializedName(value = "content")
	private MMShop shop;

	/**
	 * @return the shop
	 */
	public MMShop getShop() {
		return shop;
	}

	/**
	 * @param shop the shop to set
	 */
	public void setShop(MMShop shop) {
		this.shop = shop;
	}
	
}
