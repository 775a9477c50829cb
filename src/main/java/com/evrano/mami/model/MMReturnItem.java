/*
 * Holds one line of a return or exchange order, filled by Gson from the JSON keys named in each
 * field's @SerializedName and handed out through plain getters and setters. Text fields stay null
 * when their key is absent and int fields stay 0, so a missing code cannot be told apart from a 0
 * that was sent.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 退换货单子项
 * Package com.evrano.mami.model
 */
public class MMReturnItem {

    //退换货分单号
    @SerializedName("return_id")
    private String returnId;
    //发起时间
    @SerializedName("create_time")
    private String createTime;
    //子单号
    @SerializedName("order_item_id")
    private String orderItemId;
    //关联主单号
    @SerializedName("order_code")
    private String orderCode;
    //关联分单号
    @SerializedName("superior_order_code")
    private String superiorOrderCode;
    //子单名称
    @SerializedName("item_name")
    private String itemName;
    //属性
    @SerializedName("item_full_name")
    private String itemFullName;
    //图片
    @SerializedName("item_icon")
    private String itemIcon;
    //退款类型
    @SerializedName("type")
    private int type;
    //退换货原因ID
    @SerializedName("reason_id")
    private int reasonId;
    //退换货原因补充信息
    @SerializedName("reason_id_info")
    private String reasonInfo;
    //退货原因
    @SerializedName("reason")
    private String reason;
    //处理结果
    @SerializedName("deal_state")
    private int dealState;
    //处理方式
    @SerializedName("result_type")
    private int resultType;
    //是否申请平台退款
    @SerializedName("is_refund")
    private int isRefund;
    //退换完成时间
    @SerializedName("return_finish_time")
    private String returnFinishTime;

    /**
     * Kept as the raw string from create_time and not parsed in this class.
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * deal_state is kept as an int code; this class gives its values no meaning of its own.
     */
    public int getDealState() {
        return dealState;
    }

    /**
     * is_refund is an int rather than a boolean, so callers compare it to a number themselves.
     */
    public int getIsRefund() {
        return isRefund;
    }

    public String getItemFullName() {
        return itemFullName;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * The sub-order id is held as a string even when it looks numeric, and no parsing happens
     * here.
     */
    public String getOrderItemId() {
        return orderItemId;
    }

    public String getReason() {
        return reason;
    }

    /**
     * reason_id is the numeric reason code; the text forms come separately through getReason and
     * getReasonInfo.
     */
    public int getReasonId() {
        return reasonId;
    }

    public String getReasonInfo() {
        return reasonInfo;
    }

    /**
     * result_type is another int code, kept apart from deal_state.
     */
    public int getResultType() {
        return resultType;
    }

    /**
     * Raw string from return_finish_time; null when that key is absent.
     */
    public String getReturnFinishTime() {
        return returnFinishTime;
    }

    /**
     * Read from return_id, the same JSON key MMReturn uses for its own id.
     */
    public String getReturnId() {
        return returnId;
    }

    public String getSuperiorOrderCode() {
        return superiorOrderCode;
    }

    /**
     * Int code read from the JSON key type, 0 when it is missing.
     */
    public int getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDealState(int dealState) {
        this.dealState = dealState;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public void setItemFullName(String itemFullName) {
        this.itemFullName = itemFullName;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public void setReasonInfo(String reasonInfo) {
        this.reasonInfo = reasonInfo;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setReturnFinishTime(String returnFinishTime) {
        this.returnFinishTime = returnFinishTime;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public void setSuperiorOrderCode(String superiorOrderCode) {
        this.superiorOrderCode = superiorOrderCode;
    }

    public void setType(int type) {
        this.type = type;
    }

}
