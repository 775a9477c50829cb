/*
 * Order detail response that holds one MMOrderDetail in the content field.
 */
package com.evrano.mami.dto;

import com.evrano.mami.model.MMOrderDetail;

public class OrderDetailDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	public MMOrderDetail content;
}
