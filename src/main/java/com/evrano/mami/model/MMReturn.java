/*
 * Holds one return or exchange order as Gson fills it from JSON, each persistent field mapped to
 * the key in its @SerializedName. Its sub-entries arrive as a list of MMReturnItem under
 * return_item. typeItem and productPosition are transient, so Gson neither reads nor writes them;
 * they are set only through their setters and otherwise stay 0. Two instances count as equal when
 * their returnId values match ignoring case, and hashCode lowercases the id to stay in step with
 * that rule.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * Description: 退换货单
 * Package com.evrano.mami.model
 */
public class MMReturn {

    //类型
    private transient int typeItem;

    //退换货单号
    @SerializedName("return_id")
    private String returnId;
    //关联主单号
    @SerializedName("order_code")
    private String orderCode;
    //关联分单号
    @SerializedName("superior_order_code")
    private String superiorOrderCode;
    //发起时间
    @SerializedName("create_time")
    private String createTime;
    //更新时间
    @SerializedName("mx_update_time")
    private String mxUpdateTime;
    //买家邮费赔偿金额
    @SerializedName("express_compensate_money")
    private String expressCompensateMoney;
    //退货快递公司名称
    @SerializedName("express_name")
    private String expressName;
    //退货物流单号
    @SerializedName("express_no")
    private String expressNo;
    //状态
    @SerializedName("state")
    private int state;
    //发起人
    @SerializedName("create_seller_uname")
    private String sellerUserName;

    /**
     * Null when the JSON has no return_item key; Gson does not put an empty list in its place.
     */
    @SerializedName("return_item")
    private List<MMReturnItem> items;

    /**
     * Read from webview_detail_url and stays null if that key is absent.
     */
    @SerializedName("webview_detail_url")
    private String detailUrl;

    //每个item中在商品的位置
    private transient int productPosition;

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getExpressCompensateMoney() {
        return expressCompensateMoney;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    /**
     * Returns the stored list itself, so edits made through it change this order's items.
     */
    public List<MMReturnItem> getItems() {
        return items;
    }

    public String getMxUpdateTime() {
        return mxUpdateTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Transient, so never filled from JSON; it reads 0 until setProductPosition is called.
     */
    public int getProductPosition() {
        return productPosition;
    }

    public String getReturnId() {
        return returnId;
    }

    public String getSellerUserName() {
        return sellerUserName;
    }

    public int getState() {
        return state;
    }

    public String getSuperiorOrderCode() {
        return superiorOrderCode;
    }

    /**
     * Transient like productPosition, so it is 0 unless setTypeItem has set it.
     */
    public int getTypeItem() {
        return typeItem;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setExpressCompensateMoney(String expressCompensateMoney) {
        this.expressCompensateMoney = expressCompensateMoney;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setItems(List<MMReturnItem> items) {
        this.items = items;
    }

    public void setMxUpdateTime(String mxUpdateTime) {
        this.mxUpdateTime = mxUpdateTime;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public void setSellerUserName(String sellerUserName) {
        this.sellerUserName = sellerUserName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSuperiorOrderCode(String superiorOrderCode) {
        this.superiorOrderCode = superiorOrderCode;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    /**
     * Compares by returnId alone and ignores case, so ids "R1" and "r1" match. An order with a
     * null id equals only itself, because the null checks run before equalsIgnoreCase.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MMReturn)) {
            return false;
        }
        // Both ids must be non-null here, so two distinct objects with null ids are unequal even
        // though both hash to 1.
        return ((MMReturn) o).returnId != null && returnId != null && ((MMReturn) o).returnId.equalsIgnoreCase(returnId);
    }

    @Override
    public int hashCode() {
        // The id in one case, as equals ignores case. A null returnId hashes to the constant 1.
        return returnId != null ? returnId.toLowerCase(Locale.ROOT).hashCode() : 1;
    }

}
