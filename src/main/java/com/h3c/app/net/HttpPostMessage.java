/*
 * Request shape for "http-post-json", carrying the raw JSON body string.
 */
package com.h3c.app.net;

public class HttpPostMessage extends HttpMessage {

	/**
	 * 请求体
	 * */
	public String body;
}
