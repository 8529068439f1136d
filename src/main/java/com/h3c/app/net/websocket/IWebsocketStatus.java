/*
 * Exposes the current connection status of a websocket.
 */
package com.h3c.app.net.websocket;

public interface IWebsocketStatus {

    WebsocketStatusEnum getWebsocketStatus();
}
