/*
 * Holds one day's commission and team reward as float values, with the day kept as a string. The
 * fields carry no annotations, so any mapping uses the names commission, day and teamreward.
 */
package com.evrano.mami.model;

public class MMCommissionByDay {

    private static final long serialVersionUID = 1L;
    private float commission;
    private String day;
    private float teamreward;

	/**
	 *返佣
	 */
	public float getCommission() {
		return commission;
	}

	/**
	 *日期
	 */
	public String getDay() {
		return day;
	}

	/**
	 *当天团队返佣
	 */
	public float getTeamreward() {
		return teamreward;
	}

	public void setCommission(float commission) {
		this.commission = commission;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setTeamreward(float teamreward) {
		this.teamreward = teamreward;
	}

    
}
