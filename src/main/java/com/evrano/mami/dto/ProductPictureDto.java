/*
 * Product picture response: the JSON content object becomes PictureWrapper, whose item_pic object
 * is read into picture.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMProductPictures;

public class ProductPictureDto extends BaseDTO {

	private static final long serialVersionUID = 1420225755637472537L;
	@SerializedName(value = "content")
	public PictureWrapper pictureWrapper;

	public static class PictureWrapper {

		@SerializedName(value="item_pic")
		public MMProductPictures picture;

	}
	
}
