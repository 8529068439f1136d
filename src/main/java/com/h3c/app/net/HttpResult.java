/*
 * Outcome of one HTTP request, matched to its message by httpId. HttpManager builds it with
 * isSuccess false and an empty result on failure, or with the response headers and body on
 * success.
 */
package com.h3c.app.net;

public class HttpResult {

	/**
	 * http请求结果唯一标识
	 * */
	public String httpId;

	/**
	 * http请求结果
	 * */
	public String result;

	/**
	 * 是否请求成功
	 * */
	public boolean isSuccess;

	/**
	 * 返回消息头
	 * */
	public String header;

	public HttpResult(String httpId, boolean isSuccess, String result) {
		this.httpId = httpId;
		this.isSuccess = isSuccess;
		this.result = result;
	}

	public HttpResult(String httpId, boolean isSuccess, String header,
			String result) {
		this.httpId = httpId;
		this.isSuccess = isSuccess;
		this.header = header;
		this.result = result;
	}

}
