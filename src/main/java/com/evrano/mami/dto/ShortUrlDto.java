/*
 * Short URL response: the JSON content object becomes ShortUrlWrapper, whose short_url string is
 * read into shortUrl.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;

public class ShortUrlDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "content")
	public ShortUrlWrapper shortUrlWrapper;

	public static class ShortUrlWrapper {

		@SerializedName(value = "short_url")
		public String shortUrl;
	}
	
}
