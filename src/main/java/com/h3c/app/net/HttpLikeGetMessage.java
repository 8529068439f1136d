/*
 * Request shape for "http-get", whose param HttpManager appends to the URL.
 */
package com.h3c.app.net;

public class HttpLikeGetMessage extends HttpMessage {

	/**
	 * 请求参数
	 * */
	public String param;
}
