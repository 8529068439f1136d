/*
 * Static shortcuts that pass each call straight to the WebsocketManager singleton. They open, look
 * up or close cloud sockets keyed by gateway serial and device sockets keyed by device serial.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.net.websocket.IWebsocket;
import com.h3c.app.net.websocket.WebsocketManager;

public class WebsocketUtil {
	public static void closeAll() {
		WebsocketManager.getInstance().closeAll();
	}
	public static void closeAllCloudWebsocket() {
		WebsocketManager.getInstance().closeCloudWebsocket();
	}
	public static void closeAllDeviceWebsocket() {
		WebsocketManager.getInstance().closeDeviceWebsocket();
	}

	/**
	 * Closes only the cloud socket for this gateway serial, unlike closeAllCloudWebsocket.
	 */
	public static void closeCloudWebsocket(String gwSn) {
		WebsocketManager.getInstance().closeCloudWebsocket(gwSn);
	}
	public static void closeDeviceWebsocket(String deviceSn) {
		WebsocketManager.getInstance().closeDeviceWebsocket(deviceSn);
	}
	public static IWebsocket getWebsocket(String wsKey) {
		return WebsocketManager.getInstance().getWebsocket(wsKey);
	}
	public static void openCloudWebosocket(String gwSn) {
		WebsocketManager.getInstance().openCloudWebosocket(gwSn);
	}
	/**
	 * Opening a device socket needs the gateway serial as well as the device serial.
	 */
	public static void openDeviceWebsocket(String gwSn , String deviceSn) {
		WebsocketManager.getInstance().openDeviceWebsocket(gwSn, deviceSn);
	}
}
