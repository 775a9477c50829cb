/*
 * Holds shipping information for one order as read from JSON by Gson: order codes and times, the
 * recipient's contact details, the carrier and tracking number, and a list of tracking events. The
 * express_info array becomes a list of MMExpressItem objects, one for each tracking step. Times
 * are kept as raw strings, and nothing here parses or sorts them.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MMExpressInfo  {

	private static final long serialVersionUID = 6751184402573340855L;
    @SerializedName("confirm_time")
    private String confirmTime;
    @SerializedName("dst_address")
    private String dstAddress;
    /**
     * The recipient's name arrives under dst_consignee, unlike MMAddress, which uses dst_name.
     */
    @SerializedName("dst_consignee")
    private String dstConsignee;
    @SerializedName("dst_mobile")
    private String dstMobile;
    @SerializedName("dst_tel")
    private String dstTel;
    /**
     * Gson builds this list from the express_info JSON array using its generic element type and
     * keeps the array's order; the field stays null when the key is absent.
     */
    @SerializedName("express_info")
    private List<MMExpressItem> expressChangeList;
    @SerializedName("express_company")
    private String expressCompany;
    @SerializedName("express_no")
    private String expressNo;
    @SerializedName("finish_time")
    private String finishTime;
    @SerializedName("order_code")
    private String orderCode;
    @SerializedName("order_time")
    private String orderTime;
    @SerializedName("pay_time")
    private String payTime;
    /**
     * A second order code under superior_order_code; this class does not relate it to orderCode.
     */
    @SerializedName("superior_order_code")
    private String superiorOrderCode;

	public String getConfirmTime() {
		return confirmTime;
	}

	public String getDstAddress() {
		return dstAddress;
	}

	public String getDstConsignee() {
		return dstConsignee;
	}

	public String getDstMobile() {
		return dstMobile;
	}

	public String getDstTel() {
		return dstTel;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this object.
	 */
	public List<MMExpressItem> getExpressChangeList() {
		return expressChangeList;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getSuperiorOrderCode() {
		return superiorOrderCode;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public void setDstAddress(String dstAddress) {
		this.dstAddress = dstAddress;
	}

	public void setDstConsignee(String dstConsignee) {
		this.dstConsignee = dstConsignee;
	}

	public void setDstMobile(String dstMobile) {
		this.dstMobile = dstMobile;
	}

	public void setDstTel(String dstTel) {
		this.dstTel = dstTel;
	}

	/**
	 * Stores the given list reference as it is, so later changes to that list show through this
	 * object.
	 */
	public void setExpressChangeList(List<MMExpressItem> expressChangeList) {
		this.expressChangeList = expressChangeList;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setSuperiorOrderCode(String superiorOrderCode) {
		this.superiorOrderCode = superiorOrderCode;
	}


	
}
