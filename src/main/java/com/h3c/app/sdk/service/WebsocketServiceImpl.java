package com.h3c.app.sdk.service;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketManager;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stateless facade over the WebsocketManager singleton; each call below forwards directly to it.
 */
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
        if (instance == null) {
            instance = new WebsocketServiceImpl();
        }
        return instance;
    }

    @Override
    public void sendMessage(String message) {
        // Messages from here go out through the cloud websocket, not to a device.
        WebsocketManager.getInstance().openCloudWebosocket(message);
    }

    @Override
    public void sendToDevice(String message, String localIP) {
        // localIP selects the device websocket the message goes to.
        WebsocketManager.getInstance().openDeviceWebsocket(message, localIP);
    }

    @Override
    public void connect() {
        WebsocketManager.getInstance().closeDeviceWebsocket();
    }

    @Override
    public IWebsocketStatus getConnectionStatus(String deviceMac) {
        // Status is looked up by the device's MAC address.
        return WebsocketManager.getInstance().getWebsocket(deviceMac);
    }
}
