/*
 * Minimal view of a queued message, parsed first to pick the concrete request class.
 */
package com.h3c.app.net;

public class MessageType {

	/**
	 * 请求的类型：http,请根据类型再解析到对应的对象
	 * */
	public String requestType;
}
