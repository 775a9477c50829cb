/*
 * Product parameter response: the JSON content array is read directly into a list of MMAttribute.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMAttribute;

import java.util.ArrayList;

public class ProductParamsDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@SerializedName(value="content")
	public ArrayList<MMAttribute> content;
	
}
