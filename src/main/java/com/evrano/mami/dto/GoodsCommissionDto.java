/*
 * Commission ratio response: the JSON content object becomes CommissionWrapper, which holds one
 * commission value as a double.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * 类描述： 获取佣金比例 <br>
 */
public class GoodsCommissionDto extends BaseDTO {

	private static final long serialVersionUID = -1L;
	@SerializedName(value = "content")
	public CommissionWrapper commissionWrapper;

	public static class CommissionWrapper {

		public double commission;

	}

}
