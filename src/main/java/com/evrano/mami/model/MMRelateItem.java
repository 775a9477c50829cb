/*
 * Holds a related item decoded by Gson, with image url, id, name and sale state, and can go
 * through Java serialization; getters and setters read and replace fields with no checks.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MMRelateItem implements Serializable {
	private static final long serialVersionUID = 3110255244755075679L;


	/**
	 * Filled from the "local_url" key, not "icon" as in MMProductInfo.
	 */
	@SerializedName("local_url")
	private String imageUrl;

	@SerializedName("item_id")
	private String itemId;

	/**
	 * No annotation, so the JSON key is "name".
	 */
	private String name;

	@SerializedName("sale_state")
	private int saleState;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getItemId() {
		return itemId;
	}

	public String getName() {
		return name;
	}

	public int getSaleState() {
		return saleState;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSaleState(int saleState) {
		this.saleState = saleState;
	}
}
