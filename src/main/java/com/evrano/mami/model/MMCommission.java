/*
 * Holds a seller's commission figures, read from JSON by Gson and stored by ORMLite in the
 * commission table. sellerId is the ORMLite id, so each seller id identifies one row. Amounts are
 * doubles. Keys such as comfirm_commission and reaward_commission must stay spelled as they are,
 * since Gson matches them exactly.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "commission")
public class MMCommission {

	private static final long serialVersionUID = 1L;
	/**
	 * A DatabaseField with no options uses the field name, confirm, as the column name rather than
	 * the JSON key.
	 */
	@SerializedName("comfirm_commission")
	@DatabaseField
    private double confirm;
	@SerializedName("month_commission")
	@DatabaseField
    private double month;
	@SerializedName("pending_commission")
	@DatabaseField
    private double pending;
	@SerializedName("reaward_commission")
	@DatabaseField
    private double reward;
	/**
	 * id = true makes this column the table's primary key.
	 */
	@SerializedName("seller_id")
	@DatabaseField(id = true)
    private String sellerId;
	@SerializedName("today_commission")
	@DatabaseField
    private double today;
	@SerializedName("total_commission")
	@DatabaseField
    private double total;
	@SerializedName("withdraw_commission")
	@DatabaseField
    private double withDraw;

	/**
	 * 本季度佣金已经结算（已确认）
	 */
	public double getConfirm() {
		return confirm;
	}

	/**
	 *本月结算佣金
	 */
	public double getMonth() {
		return month;
	}

	/**
	 *本季度佣金待结算（未确认）
	 */
	public double getPending() {
		return pending;
	}

	/**
	 *每季度团队返佣
	 */
	public double getReward() {
		return reward;
	}

	/**
	 *商家ID
	 */
	public String getSellerId() {
		return sellerId;
	}

	/**
	 *今日结算佣金
	 */
	public double getToday() {
		return today;
	}

	/**
	 *累计获得佣金
	 */
	public double getTotal() {
		return total;
	}

	/**
	 *累计提现佣金
	 */
	public double getWithDraw() {
		return withDraw;
	}

	
	
	/**
	 * Setters only assign; nothing keeps total, withDraw and the other amounts consistent with one
	 * another.
	 */
	public void setConfirm(double confirm) {
		this.confirm = confirm;
	}

	public void setMonth(double month) {
		this.month = month;
	}

	public void setPending(double pending) {
		this.pending = pending;
	}

	public void setReward(double reward) {
		this.reward = reward;
	}

	public void setSellerId(String sellerId) {
		this.sellerId = sellerId;
	}

	public void setToday(double today) {
		this.today = today;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public void setWithDraw(double withDraw) {
		this.withDraw = withDraw;
	}

	
}
