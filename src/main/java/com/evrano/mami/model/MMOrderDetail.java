/*
 * Holds the full detail of one order as decoded by Gson: prices, customer fields, status flags, a
 * nested address and express item, and the list of ordered products. Each field is filled from the
 * key in its @SerializedName; getters return fields as stored and setters replace them with no
 * checks. Prices are floats taken straight from the JSON and are not computed or cross-checked
 * here.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MMOrderDetail {
	private static final long serialVersionUID = -2309809964864268884L;
	/**
	 * Gson decodes the nested "address" object into an MMAddress; null when the key is missing.
	 */
	@SerializedName("address")
	private MMAddress address;
	@SerializedName("cash_coupon_price")
	private float cashCouponPrice;
	@SerializedName("commission")
	private float commission;
	@SerializedName("coupon_price")
	private float couponPrice;
	@SerializedName("customer_mobile")
	private String customerMobile;
	@SerializedName("customer_nickname")
	private String customerNickname;
	@SerializedName("customer_uname")
	private String customerUname;
	@SerializedName("deal_price")
	private float dealPrice;
	/**
	 * Read from the same key that MMOrderChildInfos maps to returnUrl; the string must match the
	 * server's spelling exactly.
	 */
	@SerializedName("webviw_create_return_url")
	private String detailUrl;
	/**
	 * Nested "express" object decoded into an MMExpressItem; null when the key is missing.
	 */
	@SerializedName("express")
	private MMExpressItem express;
	@SerializedName("invoice_title")
	private String invoiceTitle;
	/**
	 * Integer flag as sent; it stays 0 when its key is missing, which cannot be told apart here
	 * from an explicit 0.
	 */
	@SerializedName("is_paid")
	private int isPaid;
	/**
	 * Kept apart from status; the two come from separate keys and neither is derived from the
	 * other.
	 */
	@SerializedName("mami_status")
	private int mamiStatus;
	@SerializedName("order_code")
	private String orderCode;
	@SerializedName("order_time")
	private String orderTime;
	@SerializedName("pay_price")
	private float payPrice;
	@SerializedName("redbag_price")
	private float redbagPrice;
	@SerializedName("sale_price")
	private float salePrice;
	@SerializedName("ship_price")
	private float shipPrice;
	@SerializedName("status")
	private int status;
	@SerializedName("superior_order_code")
	private String superiorCode;
	/**
	 * Starts as an empty list so it is non-null when the JSON has no "order_items" key: Gson
	 * builds the object through its no-argument constructor, which runs this initializer, and
	 * overwrites the field only when the key is present.
	 */
	@SerializedName("order_items")
	private ArrayList<MMOrderProductInfo> itemInfos = new ArrayList<MMOrderProductInfo>();

	public MMAddress getAddress() {
		return this.address;
	}

	public float getCashCouponPrice() {
		return this.cashCouponPrice;
	}

	public float getCommission() {
		return this.commission;
	}

	public float getCouponPrice() {
		return this.couponPrice;
	}

	public String getCustomerMobile() {
		return this.customerMobile;
	}

	public String getCustomerNickname() {
		return this.customerNickname;
	}

	public String getCustomerUname() {
		return this.customerUname;
	}

	public float getDealPrice() {
		return this.dealPrice;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public MMExpressItem getExpress() {
		return this.express;
	}

	public String getInvoiceTitle() {
		return this.invoiceTitle;
	}

	public int getIsPaid() {
		return this.isPaid;
	}

	/**
	 * Returns the stored list itself, not a copy; adding or removing items changes this order.
	 */
	public ArrayList<MMOrderProductInfo> getItemInfos() {
		return this.itemInfos;
	}

	public int getMamiStatus() {
		return this.mamiStatus;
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

	public float getRedbagPrice() {
		return this.redbagPrice;
	}

	public float getSalePrice() {
		return this.salePrice;
	}

	public float getShipPrice() {
		return this.shipPrice;
	}

	public int getStatus() {
		return this.status;
	}

	public String getSuperiorCode() {
		return this.superiorCode;
	}

	public void setAddress(final MMAddress address) {
		this.address = address;
	}

	public void setCashCouponPrice(final float cashCouponPrice) {
		this.cashCouponPrice = cashCouponPrice;
	}

	public void setCommission(final float commission) {
		this.commission = commission;
	}

	public void setCouponPrice(final float couponPrice) {
		this.couponPrice = couponPrice;
	}

	public void setCustomerMobile(final String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public void setCustomerNickname(final String customerNickname) {
		this.customerNickname = customerNickname;
	}

	public void setCustomerUname(final String customerUname) {
		this.customerUname = customerUname;
	}

	public void setDealPrice(final float dealPrice) {
		this.dealPrice = dealPrice;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setExpress(final MMExpressItem express) {
		this.express = express;
	}

	public void setInvoiceTitle(final String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public void setIsPaid(final int isPaid) {
		this.isPaid = isPaid;
	}

	/**
	 * Replaces the list reference, so passing null undoes the empty-list default set at
	 * construction.
	 */
	public void setItemInfos(final ArrayList<MMOrderProductInfo> itemInfos) {
		this.itemInfos = itemInfos;
	}

	public void setMamiStatus(final int mamiStatus) {
		this.mamiStatus = mamiStatus;
	}

	public void setOrderCode(final String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderTime(final String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayPrice(final float payPrice) {
		this.payPrice = payPrice;
	}

	public void setRedbagPrice(final float redbagPrice) {
		this.redbagPrice = redbagPrice;
	}

	public void setSalePrice(final float salePrice) {
		this.salePrice = salePrice;
	}

	public void setShipPrice(final float shipPrice) {
		this.shipPrice = shipPrice;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setSuperiorCode(final String superiorCode) {
		this.superiorCode = superiorCode;
	}
}
