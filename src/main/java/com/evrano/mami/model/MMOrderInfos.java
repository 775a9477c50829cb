/*
 * Holds one parent order decoded by Gson, with its child orders in orderInfos, plus three
 * transient ints that Gson skips and that are set only through setters. Identity is the superior
 * order code: equals compares it ignoring case and hashCode hashes its lower-case form, so
 * instances can be found or deduplicated in hash-based collections by that code. isSplit reports
 * whether the parent holds more than one child order.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class MMOrderInfos {
	private static final long serialVersionUID = -189900536123855457L;
	@SerializedName("commission")
	private float commission;
	@SerializedName("customer_nickname")
	private String customerNickname;
	@SerializedName("customer_uname")
	private String customerUname;
	@SerializedName("is_paid")
	private int isPaid;
	@SerializedName("orders")
	private List<MMOrderChildInfos> orderInfos;
	/**
	 * Transient, so Gson skips it when decoding and encoding; it stays 0 until setOrderPosition is
	 * called.
	 */
	private transient int orderPosition;
	@SerializedName("order_time")
	private String orderTime;
	@SerializedName("pay_price")
	private float payPrice;
	/**
	 * Also transient and 0 until setProductPosition is called.
	 */
	private transient int productPosition;
	@SerializedName("superior_order_code")
	private String superiorCode;
	/**
	 * Also transient and 0 until setTypeItem is called.
	 */
	private transient int typeItem;

	/**
	 * Equal when both codes are non-null and match ignoring case, e.g. "AB12" and "ab12"; two
	 * distinct objects with null codes are never equal, though an object equals itself through the
	 * reference check.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MMOrderInfos)) {
			return false;
		}
		final MMOrderInfos oi = (MMOrderInfos) obj;
		if (oi.superiorCode != null && this.superiorCode != null
				&& oi.superiorCode.equalsIgnoreCase(this.superiorCode)) {
			return true;
		} else {
			return false;
		}
	}

	public float getCommission() {
		return this.commission;
	}

	public String getCustomerNickname() {
		return this.customerNickname;
	}

	public String getCustomerUname() {
		return this.customerUname;
	}

	public int getIsPaid() {
		return this.isPaid;
	}

	/**
	 * Returns the stored child list itself, or null when the "orders" key was absent.
	 */
	public List<MMOrderChildInfos> getOrderInfos() {
		return orderInfos;
	}

	public int getOrderPosition() {
		return this.orderPosition;
	}

	public String getOrderTime() {
		return this.orderTime;
	}

	public float getPayPrice() {
		return this.payPrice;
	}

	public int getProductPosition() {
		return this.productPosition;
	}

	public String getSuperiorCode() {
		return this.superiorCode;
	}

	public int getTypeItem() {
		return this.typeItem;
	}

	/**
	 * Hashes the same code that equals compares, in one case as equals ignores case. A null
	 * code gives 1.
	 */
	@Override
	public int hashCode() {
		return this.superiorCode != null ? this.superiorCode.toLowerCase(Locale.ROOT).hashCode() : 1;
	}

	/**
	 * Zero or one child order, or none given ("orders" absent), counts as not split.
	 */
	public boolean isSplit() {
		return orderInfos != null && orderInfos.size() > 1;
	}

	public void setCommission(final float commission) {
		this.commission = commission;
	}

	public void setCustomerNickname(final String customerNickname) {
		this.customerNickname = customerNickname;
	}

	public void setCustomerUname(final String customerUname) {
		this.customerUname = customerUname;
	}

	public void setIsPaid(final int isPaid) {
		this.isPaid = isPaid;
	}

	public void setOrderInfos(List<MMOrderChildInfos> orderInfos) {
		this.orderInfos = orderInfos;
	}

	/**
	 * Any int is accepted; no range is checked.
	 */
	public void setOrderPosition(final int orderPosition) {
		this.orderPosition = orderPosition;
	}

	public void setOrderTime(final String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayPrice(final float payPrice) {
		this.payPrice = payPrice;
	}

	public void setProductPosition(final int productPosition) {
		this.productPosition = productPosition;
	}

	public void setSuperiorCode(final String superiorCode) {
		this.superiorCode = superiorCode;
	}

	public void setTypeItem(final int typeItem) {
		this.typeItem = typeItem;
	}
}
