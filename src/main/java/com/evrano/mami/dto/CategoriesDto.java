/*
 * Category list response: the JSON content object becomes CategoriesWrapper, whose categories
 * array fills the list, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMCategory;

import java.util.ArrayList;

public class CategoriesDto extends BaseDTO {
	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public CategoriesWrapper catetoties;

	public static class CategoriesWrapper {

		@SerializedName(value = "categories")
		public ArrayList<MMCategory> categories;

	}

}
