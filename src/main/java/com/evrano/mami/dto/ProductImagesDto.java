/*
 * Product image response: the JSON content object is read directly into one MMProductPictures.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMProductPictures;

public class ProductImagesDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public MMProductPictures images;

}
