package com.h3c.app.sdk.service;

import com.h3c.app.net.websocket.IWebsocketStatus;

/**
 * openDeviceWebsocket names a target gwSn; openCloudWebsocket takes only the url.
 */
public interface WebsocketService {
    IWebsocketStatus getConnectionStatus(String key);

    void closeDeviceWebsockets();

    void openCloudWebsocket(String wsUrl);

    void openDeviceWebsocket(String gwSn, String wsUrl);
}
