package com.h3c.app.sdk.service;

import com.h3c.app.net.websocket.IWebsocketStatus;

/**
 * sendToDevice names a target gwSn; sendMessage takes only the message.
 */
public interface WebsocketService {
    IWebsocketStatus getConnectionStatus(String mac);

    void connect();

    void sendMessage(String msg);

    void sendToDevice(String msgString, String gwSn);
}
