/*
 * Payload for the "websocket" type: the target connection key and the text to send.
 */
package com.h3c.app.net;

public class WebsocketMessage {

	/**
	 * websocket唯一标识
	 */
	public String wsKey;

	/**
	 * 消息体
	 */
	public String message;
}
