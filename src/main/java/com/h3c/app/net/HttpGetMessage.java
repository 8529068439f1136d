/*
 * Request shape for the "http-real-get" type, adding a query string.
 */
package com.h3c.app.net;

public class HttpGetMessage extends HttpMessage {

	/**
	 * 请求参数
	 * */
	public String param;
}
