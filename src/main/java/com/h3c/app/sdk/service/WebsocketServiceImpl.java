/*
 * Gives callers one service object whose open, close and status calls each pass straight to the
 * WebsocketManager singleton. The connection work itself happens in WebsocketManager. The five
 * static message queues are created when the class loads and are shared by every caller.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketManager;

import java.util.concurrent.LinkedBlockingQueue;

public class WebsocketServiceImpl implements WebsocketService {
    private static WebsocketServiceImpl instance = null;

    private static LinkedBlockingQueue<Object> receivedFlyMessages = new LinkedBlockingQueue<>();
    private static LinkedBlockingQueue<Object> receivedFunctionMessages = new LinkedBlockingQueue<>();
    private static LinkedBlockingQueue<Object> sendFlyMessages = new LinkedBlockingQueue<>();
    private static LinkedBlockingQueue<Object> sendFunctionMessages = new LinkedBlockingQueue<>();
    private static LinkedBlockingQueue<Object> sendCommandMessages = new LinkedBlockingQueue<>();

    private WebsocketServiceImpl() {

    }

    /**
     * Get the singleton of this service.
     */
    public static WebsocketService getInstance() {
        // The instance is created on the first call and the same object is returned after that.
        if (instance == null) {
            instance = new WebsocketServiceImpl();
        }
        return instance;
    }

    @Override
    public void openCloudWebsocket(String wsUrl) {
        WebsocketManager.getInstance().openCloudWebosocket(wsUrl);
    }

    @Override
    public void openDeviceWebsocket(String gwSn, String wsUrl) {
        // Opens a device websocket tied to the given gwSn. Lookups through getConnectionStatus
        // later find it by key.
        WebsocketManager.getInstance().openDeviceWebsocket(gwSn, wsUrl);
    }

    @Override
    public void closeDeviceWebsockets() {
        WebsocketManager.getInstance().closeDeviceWebsocket();
    }

    @Override
    public IWebsocketStatus getConnectionStatus(String key) {
        // The key is looked up among the device websockets, then among the cloud ones.
        return WebsocketManager.getInstance().getWebsocket(key);
    }
}
