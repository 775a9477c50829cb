/*
 * Topic detail response: the JSON content object becomes TopicDetailWrapper, whose items array
 * fills the topic's product list.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMProductInfo;

import java.util.ArrayList;

public class TopicDetailDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public TopicDetailWrapper topicDetailWrapper;

	public static class TopicDetailWrapper {

		@SerializedName(value = "items")
		public ArrayList<MMProductInfo> topicDetail;

	}

}
