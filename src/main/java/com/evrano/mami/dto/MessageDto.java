/*
 * Notice list response: the JSON content object becomes MessagesWrapper, whose notices array fills
 * messages, with status fields from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.Message;

import java.util.ArrayList;

/**
 * 
 * 类描述： 公告列表 <br>
 */
public class MessageDto extends BaseDTO {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "content")
	public MessagesWrapper messages;

	public static class MessagesWrapper {

		@SerializedName(value = "notices")
		public ArrayList<Message> messages;

	}

}
