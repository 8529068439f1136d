/*
 * Base OkHttp listener that holds the connection status, starting at NOT; subclasses supply the
 * last heartbeat time and the status setter.
 */
package com.h3c.app.net.websocket;

import okhttp3.WebSocketListener;

public abstract class AbsWebsocketConnectListener extends WebSocketListener {

    protected WebsocketStatusEnum websocketStatusEnum = WebsocketStatusEnum.NOT;

    abstract long getLastReceiveHeartTime();

    WebsocketStatusEnum getWebsocketStatus() {
        return websocketStatusEnum;
    }

    abstract void setWebsocketStatus(WebsocketStatusEnum nextStatus);

}
