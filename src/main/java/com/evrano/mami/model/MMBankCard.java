/*
 * Carries one bank card or payout account record for a user, mapped from JSON by Gson. Most fields
 * are strings under snake_case keys given by SerializedName, while id and status have no
 * annotation, so Gson matches them by their field names. The class has no logic: getters return
 * fields as stored and setters replace them.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

public class MMBankCard {

	@SerializedName("account_type")
    private String accountType;
    /**
     * Times such as create_time and last_modify_time are kept as the strings received, with no
     * parsing.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("icon")
    private String icon;
    /**
     * No SerializedName here, so the JSON key must be exactly id.
     */
    private String id;
    @SerializedName("last_modify_time")
    private String lastModifyTime;
    @SerializedName("open_account")
    private String openAccount;
    @SerializedName("open_bank")
    private String openBank;
    @SerializedName("open_bank_permit")
    private String openBankPermit;
    @SerializedName("open_branch_bank")
    private String openBranchBank;
    @SerializedName("payee_name")
    private String payeeName;
    /**
     * A primitive int, so it reads 0 when the JSON omits status; this class gives no meaning to
     * any particular value.
     */
    private int status;
    @SerializedName("user_id")
    private String userId;
    /**
     * The JSON key is username, all lower case, while the Java name is userName.
     */
    @SerializedName("username")
    private String userName;
	
	public String getAccountType() {
		return accountType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getIcon() {
		return icon;
	}
	public String getId() {
		return id;
	}
	public String getLastModifyTime() {
		return lastModifyTime;
	}
	public String getOpenAccount() {
		return openAccount;
	}
	public String getOpenBank() {
		return openBank;
	}
	public String getOpenBankPermit() {
		return openBankPermit;
	}
	public String getOpenBranchBank() {
		return openBranchBank;
	}
	public String getPayeeName() {
		return payeeName;
	}
	public int getStatus() {
		return status;
	}
	public String getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setOpenAccount(String openAccount) {
		this.openAccount = openAccount;
	}
	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}
	public void setOpenBankPermit(String openBankPermit) {
		this.openBankPermit = openBankPermit;
	}
	public void setOpenBranchBank(String openBranchBank) {
		this.openBranchBank = openBranchBank;
	}
	public void setPayeeName(String payeeName) {
		this.payeeName = payeeName;
	}
	/**
	 * Accepts any int, since no range is checked.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
    
    
    
}
