/*
 * Describes a seller's customer, with contact details, order statistics and a remark, read from
 * JSON by Gson and mapped by ORMLite field annotations. Every value, counts and amounts included,
 * is kept as a String. Equality and hashing depend only on userName, while the ORMLite id is
 * userId. Two customers with the same name therefore count as equal in collections even when they
 * are different rows.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Locale;

/**
 * 客户信息
 */
public class MMCustomer implements Serializable {

    /**
     * Fixed explicitly, so Java serialization does not rely on a computed version id, which
     * changes with many edits to the class.
     */
    private static final long serialVersionUID = 1L;
	@SerializedName("mobile")
	@DatabaseField
    private String mobile;
	/**
	 * Count and total pay are strings as sent, so any arithmetic on them needs parsing by the
	 * caller.
	 */
	@SerializedName("order_count")
	@DatabaseField
    private String orderCount;
	@SerializedName("order_time")
	@DatabaseField
    private String orderTime;
	@SerializedName("seller_id")
	@DatabaseField
    private String sellerId;
	@SerializedName("shop_id")
	@DatabaseField
    private String shopId;
	@SerializedName("total_order_pay")
	@DatabaseField
    private String totalOrderPay;
	/**
	 * userId, the customer's own id, is the ORMLite id, so each customer has a row of its own.
	 */
	@SerializedName("user_id")
	@DatabaseField(id = true)
    private String userId;
	@SerializedName("user_mark")
	@DatabaseField
    private String userMark;
	@SerializedName("user_name")
	@DatabaseField
    private String userName;

	/**
	 * 判断 UserName 相等，其他不管. A customer without a name equals only itself.
	 */
    @Override
    public boolean equals(Object p_oCus) {
		
        if (this == p_oCus)
            return true;
        if (!(p_oCus instanceof MMCustomer))
            return false;
        // equalsIgnoreCase returns false for a null argument, so a named customer never equals one
        // whose name is null.
        if (userName != null && userName.equalsIgnoreCase(((MMCustomer) p_oCus).userName))
            return true;
        else
            return false;
    }

    /**
     * 手机号
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 交易次数
     */
    public String getOrderCount() {
        return orderCount;
    }

    /**
     * 最近购物时间
     */
    public String getOrderTime() {
        return orderTime;
    }

    /**
     * 商家id
     */
    public String getSellerId() {
        return sellerId;
    }

    /**
     * 店铺id
     */
    public String getShopId() {
        return shopId;
    }

    /**
     * 总消费金额
     */
    public String getTotalOrderPay() {
        return totalOrderPay;
    }

    /**
     * 用户id
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 用户备注
     */
    public String getUserMark() {
        return userMark;
    }

    /**
     * 姓名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * The hash uses only userName, the one field that equals compares, in one case as equals
     * ignores case. A null name hashes to 1.
     */
    @Override
    public int hashCode() {
        return userName != null ? userName.toLowerCase(Locale.ROOT).hashCode() : 1;
    }

    /**
     * Changing userName after the object is placed in a hash set or used as a map key changes its
     * hash, and the collection may no longer find it.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTotalOrderPay(String totalOrderPay) {
        this.totalOrderPay = totalOrderPay;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMark(String userMark) {
        this.userMark = userMark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
