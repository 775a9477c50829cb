/*
 * Holds one child order as decoded from JSON by Gson, each field filled from the key named in its
 * @SerializedName annotation, with getters and setters that read and replace fields with no
 * checks. A field whose key is absent keeps its Java default: null for strings and the list, 0 for
 * prices and status. It carries the same superior_order_code key as MMOrderInfos, whose orders
 * list holds these objects.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MMOrderChildInfos {
	@SerializedName("commission")
	private float commission;
	@SerializedName("deal_price")
	private float dealPrice;
	@SerializedName("dst_name")
	private String dstName;
	@SerializedName("order_items")
	private List<MMOrderProductInfo> itemInfos;
	@SerializedName("order_code")
	private String orderCode;
	@SerializedName("order_time")
	private String orderTime;
	@SerializedName("pay_price")
	private float payPrice;
	@SerializedName("webviw_create_return_url")
	private String returnUrl;
	@SerializedName("sale_price")
	private float salePrice;
	@SerializedName("status")
	private int status;
	@SerializedName("superior_order_code")
	private String superiorCode;

	public float getCommission() {
		return this.commission;
	}

	public float getDealPrice() {
		return this.dealPrice;
	}

	public String getDstName() {
		return this.dstName;
	}

	public List<MMOrderProductInfo> getItemInfos() {
		return this.itemInfos;
	}

	public String getOrderCode() {
		return this.orderCode;
	}

	public String getOrderTime() {
		return this.orderTime;
	}

	public float getPayPrice() {
		return this.payPrice;
	}

	public String getReturnUrl() {
		return this.returnUrl;
	}

	public float getSalePrice() {
		return this.salePrice;
	}

	public int getStatus() {
		return this.status;
	}

	public String getSuperiorCode() {
		return this.superiorCode;
	}

	public void setCommission(float commission) {
		this.commission = commission;
	}

	public void setDealPrice(float dealPrice) {
		this.dealPrice = dealPrice;
	}

	public void setDstName(String dstName) {
		this.dstName = dstName;
	}

	public void setItemInfos(List<MMOrderProductInfo> itemInfos) {
		this.itemInfos = itemInfos;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayPrice(float payPrice) {
		this.payPrice = payPrice;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void setSalePrice(float salePrice) {
		this.salePrice = salePrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSuperiorCode(String superiorCode) {
		this.superiorCode = superiorCode;
	}
}
