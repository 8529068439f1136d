/*
 * Fields shared by every request message; Gson fills them from each queued JSON string.
 */
package com.h3c.app.net;

public abstract class HttpMessage {

	/**
	 * http请求消息唯一标识
	 * */
	public String httpId;
	/**
	 * http请求url
	 * */
	public String url;
	/**
	 * 请求的设置消息头
	 * */
	public String headers;
	/**
	 * 超时时间(毫秒)
	 * */
	public int timeout;
}
