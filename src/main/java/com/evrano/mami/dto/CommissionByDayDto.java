/*
 * Per-day commission response: the JSON content array is read directly into a list of
 * MMCommissionByDay, without a wrapper.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMCommissionByDay;

import java.util.ArrayList;

/**
 * 
 * 类描述： 按日提成统计 <br>
 */
public class CommissionByDayDto extends BaseDTO {

	private static final long serialVersionUID = -1L;
	@SerializedName(value = "content")
	public ArrayList<MMCommissionByDay> commissions;

}
