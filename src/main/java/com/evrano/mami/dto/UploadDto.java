/*
 * Upload response: the JSON content object is read directly into one MMUpload.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMUpload;

public class UploadDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public MMUpload content;
	
}
