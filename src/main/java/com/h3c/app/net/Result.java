/*
 * Envelope placed on the receive queue; HttpManager sets requestType to "http", isRemote to false,
 * and result to the serialized HttpResult JSON.
 */
package com.h3c.app.net;

public class Result {

	/**
	 * 消息是远程对的，还是SDK本地生成的<br>
	 * 远程：true<br>
	 * 本地：false
	 * */
	public boolean isRemote;

	/**
	 * 请求的类型：http,websocket
	 * */
	public String requestType;

	/**
	 * 请求的结果
	 * */
	public String result;

	public Result(String requestType, String result, boolean isRemote) {
		this.isRemote = isRemote;
		this.requestType = requestType;
		this.result = result;
	}

}
