/*
 * Holds a buyer's delivery address and payment time as plain strings, filled from JSON by Gson
 * through the dst_* and pay_time keys named in the SerializedName annotations. Each getter returns
 * its field unchanged and each setter overwrites it without validation, so any key absent from the
 * JSON leaves its field null.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

public class MMAddress  {

    /**
     * Gson reads and writes this field under the dst_address key rather than the Java field name,
     * and every other annotated field follows the same pattern.
     */
    @SerializedName("dst_address")
    private String dstAddress;
    @SerializedName("dst_area")
    private String dstArea;
    @SerializedName("dst_city")
    private String dstCity;
    @SerializedName("dst_code")
    private String dstCode;
    @SerializedName("dst_mobile")
    private String dstMobile;
    @SerializedName("dst_name")
    private String dstName;
    @SerializedName("dst_province")
    private String dstProvince;
    @SerializedName("dst_street")
    private String dstStreet;
    @SerializedName("dst_tel")
    private String dstTel;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a time.
     */
    @SerializedName("pay_time")
    private String payTime;

    /**
     * An explicit no-argument constructor, which Gson can use to create the object before it sets
     * the fields.
     */
    public MMAddress()
    {
    	super();
    }

	/**
	 * 买家的详细收货地址
	 */
	public String getDstAddress() {
		return dstAddress;
	}

	/**
	 * 买家收货的区或县
	 */
	public String getDstArea() {
		return dstArea;
	}
    
	/**
	 *买家收货的城市
	 */
	public String getDstCity() {
		return dstCity;
	}

	/**
	 *买家地址的邮政编码
	 */
	public String getDstCode() {
		return dstCode;
	}

	/**
	 *买家的手机号码
	 */
	public String getDstMobile() {
		return dstMobile;
	}

	/**
	 *买家的姓名
	 */
	public String getDstName() {
		return dstName;
	}

	/**
	 *买家收货的省或直辖市
	 */
	public String getDstProvince() {
		return dstProvince;
	}

	/**
	 * 买家收货的街道
	 */
	public String getDstStreet() {
		return dstStreet;
	}

	/**
	 *买家的座机号码
	 */
	public String getDstTel() {
		return dstTel;
	}

	/**
	 *付款时间
	 */
	public String getPayTime() {
		return payTime;
	}

	/**
	 * Setters overwrite the field with whatever is passed, including null, and none of them checks
	 * format.
	 */
	public void setDstAddress(String dstAddress) {
		this.dstAddress = dstAddress;
	}

	public void setDstArea(String dstArea) {
		this.dstArea = dstArea;
	}

	public void setDstCity(String dstCity) {
		this.dstCity = dstCity;
	}

	public void setDstCode(String dstCode) {
		this.dstCode = dstCode;
	}

	public void setDstMobile(String dstMobile) {
		this.dstMobile = dstMobile;
	}

	public void setDstName(String dstName) {
		this.dstName = dstName;
	}

	public void setDstProvince(String dstProvince) {
		this.dstProvince = dstProvince;
	}

	public void setDstStreet(String dstStreet) {
		this.dstStreet = dstStreet;
	}

	public void setDstTel(String dstTel) {
		this.dstTel = dstTel;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

}
