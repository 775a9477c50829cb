/*
 * Base response for the DTO classes: it holds code, msg and alert, and treats a request as
 * succeeded only when code equals MMErrorCode.SUCCESS.
 */
package com.evrano.mami.dto;

import com.evrano.mami.api.MMErrorCode;

import java.io.Serializable;

/**
 * 提供返回数据的基类接口
 * 
 */
public class BaseDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	public int code;
	public String msg;
	public String alert;

	/**
	 * 描述： 判断当前请求是否成功 <br>
	 */
	public boolean isSucceeded() {
		return (code == MMErrorCode.SUCCESS);
	}

	public void updateData() {
	}
}
