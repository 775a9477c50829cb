/*
 * Order count response that holds one MMOrderCount in the content field.
 */
package com.evrano.mami.dto;

import com.evrano.mami.model.MMOrderCount;

public class OrderCountDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	public MMOrderCount content;
}
