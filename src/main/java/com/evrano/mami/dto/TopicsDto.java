/*
 * Topic list response: the JSON content object becomes TopicsWrapper, whose topics array fills the
 * list, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMTopic;

import java.util.ArrayList;

public class TopicsDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "content")
	public TopicsWrapper topicsWrapper;

	public static class TopicsWrapper {

		@SerializedName(value = "topics")
		public ArrayList<MMTopic> topics;

	}
	
}
