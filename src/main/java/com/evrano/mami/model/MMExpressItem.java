/*
 * One tracking event for a shipment: a carrier code, a tracking number, who handled the step,
 * when, and a status text, all kept as strings mapped from JSON by Gson.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

public class MMExpressItem {

	private static final long serialVersionUID = 2412405376528106367L;
    @SerializedName("express_company")
    private String expressCompany;
    @SerializedName("express_no")
    private String expressNo;
    /**
     * The JSON keys opname and optime are all lower case, while the fields are camel case.
     */
    @SerializedName("opname")
    private String opName;
    @SerializedName("optime")
    private String opTime;
    @SerializedName("remark")
    private String remark;
	
	/**
	 * 快递公司编号
	 */
	public String getExpressCompany() {
		return expressCompany;
	}

	/**
	 * 快递公司运单号
	 */
	public String getExpressNo() {
		return expressNo;
	}

	/**
	 * 物流节点操作人
	 */
	public String getOpName() {
		return opName;
	}

	/**
	 * 物流节点操作时间
	 */
	public String getOpTime() {
		return opTime;
	}

	/**
	 * 物流状态描述
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * Setters assign without checks, and a null is stored as given.
	 */
	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
    
    
}
