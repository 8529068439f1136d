package com.h3c.app.sdk.msg;

/**
 * 返回对象.
 */
public class Result {
	/** 是否来源于远程连接 */
	public boolean isRemote;
	/**
	 * Plain public fields set by the constructor without checks, so either string may be null.
	 */
	public String requestType;
	public String result;
	/**
	 * Instantiates a new result.
	 * 
	 * @param requestType
	 *            the request type
	 * @param result
	 *            the result
	 * @param isRemote
	 *            the is remote
	 */
	public Result(String requestType, String result, boolean isRemote) {
		this.isRemote = isRemote;
		this.requestType = requestType;
		this.result = result;
	}
}
