/*
 * Per-endpoint websocket: send text, and open or close through events.
 */
package com.h3c.app.net.websocket;

public interface IWebsocket extends IWebsocketStatus {

    void sendMessage(String sendMsg);

    void websocketStatusChanged(WebsocketEventEnum event);
}
