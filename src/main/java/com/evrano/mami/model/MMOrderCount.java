/*
 * Holds order totals decoded by Gson from a JSON object whose keys are numeric strings, each
 * mapped by @SerializedName to one int counter; getters and setters just read and write them.
 */
package com.evrano.mami.model;

import com.google.gson.annotations.SerializedName;

public class MMOrderCount {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The keys are the strings "-1", "0", "1", "2", "3" and "5"; any of them absent from the JSON
	 * leaves its counter at 0, and a key not listed here is skipped.
	 */
	@SerializedName("-1")
	private int totalCanceled;
	@SerializedName("1")
	private int totalDeliver;
	@SerializedName("2")
	private int totalDst;
	@SerializedName("3")
	private int totalFinish;
	@SerializedName("0")
	private int totalNopay;
	@SerializedName("5")
	private int totalOrder;

	public int getTotalCanceled() {
		return totalCanceled;
	}

	public int getTotalDeliver() {
		return totalDeliver;
	}

	public int getTotalDst() {
		return totalDst;
	}

	public int getTotalFinish() {
		return totalFinish;
	}

	public int getTotalNopay() {
		return totalNopay;
	}

	public int getTotalOrder() {
		return totalOrder;
	}

	public void setTotalCanceled(final int totalCanceled) {
		this.totalCanceled = totalCanceled;
	}

	public void setTotalDeliver(final int totalDeliver) {
		this.totalDeliver = totalDeliver;
	}

	public void setTotalDst(final int totalDst) {
		this.totalDst = totalDst;
	}

	public void setTotalFinish(final int totalFinish) {
		this.totalFinish = totalFinish;
	}

	public void setTotalNopay(final int totalNopay) {
		this.totalNopay = totalNopay;
	}

	public void setTotalOrder(final int totalOrder) {
		this.totalOrder = totalOrder;
	}
}
