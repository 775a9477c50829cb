/*
 * Commission response: the JSON content object is read directly into one MMCommission.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMCommission;

public class CommissionDto extends BaseDTO {

	private static final long serialVersionUID = -1L;
	@SerializedName(value = "content")
	public MMCommission commission;
}
