/*
 * Carries a websocket payload and the key of its target socket, tagged as "websocket"; only the
 * four-argument constructor sets requestId and the inherited timeout.
 */
package com.h3c.app.sdk.msg;

public class WebsocketMessage extends Message {
	private String requestId;

	public String getRequestId() {
		return requestId;
	}

	public String wsKey;
	public String message;

	public WebsocketMessage(String wsKey, String message) {
		this.wsKey = wsKey;
		this.message = message;
		this.requestType = "websocket";
	}

	public WebsocketMessage(String wsKey, String message, String requestId, int timeout) {
		this.wsKey = wsKey;
		this.message = message;
		this.timeout = timeout;
		this.requestId = requestId;
		this.requestType = "websocket";
	}
}
