/*
 * Wraps a smartconfig payload string with its request id and tags the inherited requestType as
 * "smartconfig".
 */
package com.h3c.app.sdk.msg;

public class SmartconfigMessage extends Message {
	private String requestId;

	public String getRequestId() {
		return requestId;
	}

	public String message;

	public SmartconfigMessage(String message, String requestId) {
		this.message = message;
		this.requestId = requestId;
		this.requestType = "smartconfig";
	}
}
