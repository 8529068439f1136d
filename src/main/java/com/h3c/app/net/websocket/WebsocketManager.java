/*
 * Process-wide singleton that tracks websockets in two maps: device sockets keyed by gateway
 * serial, and cloud sockets keyed by their URL. Opening reuses an existing entry or creates a
 * WebsocketImpl. Closing sends CLOSE and removes entries. The open and close entry points are
 * synchronized on the instance.
 */
package com.h3c.app.net.websocket;

import com.h3c.app.net.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class WebsocketManager {

	private Map<String, IWebsocket> deviceWsMap = new HashMap<String,IWebsocket>();

	private Map<String, IWebsocket> cloudWsMap = new HashMap<String,IWebsocket>();

	/**
	 * Checks the device map first and removes the key only from the first map where it is found.
	 * Both single-key public close methods come here, so either one closes a key from either map.
	 */
	private void closeWebsocket(String gwSn) {
		if (deviceWsMap.containsKey(gwSn) && deviceWsMap.get(gwSn) != null) {
			deviceWsMap.get(gwSn).websocketStatusChanged(WebsocketEventEnum.CLOSE);
			deviceWsMap.remove(gwSn);
		} else if (cloudWsMap.containsKey(gwSn) && cloudWsMap.get(gwSn) != null) {
			cloudWsMap.get(gwSn).websocketStatusChanged(WebsocketEventEnum.CLOSE);
			cloudWsMap.remove(gwSn);
		}
	}

	public static synchronized WebsocketManager getInstance() {
		return SubWebsocket.instance;
	}

	/**
	 * A null gwSn marks a cloud socket, which is keyed by its URL. When the key already exists,
	 * the stored socket is reused and the wsurl given here is not applied to it.
	 */
	private void openWebsocket(String gwSn, String wsurl, boolean isRemoe) {
		boolean isCloud = false;
		if (gwSn == null) {
			gwSn = wsurl;
			isCloud = true;
		}
		IWebsocket ws = null;
		if (deviceWsMap.containsKey(gwSn)) {
			ws = deviceWsMap.get(gwSn);
		} else if (cloudWsMap.containsKey(gwSn)) {
			ws = cloudWsMap.get(gwSn);
		} else {
			ws = new WebsocketImpl(wsurl, isRemoe);
		}
		if (ws != null) {
			// For a new socket this is effectively a no-op: the constructor already marked its
			// loop running and created both services.
			ws.websocketStatusChanged(WebsocketEventEnum.OPEN);
			if (isCloud) {
				cloudWsMap.put(gwSn, ws);
			} else {
				deviceWsMap.put(gwSn, ws);
			}
		}
	}

	public synchronized void closeAll() {
		closeCloudWebsocket();
		closeDeviceWebsocket();
	}

	public synchronized void closeCloudWebsocket() {
		closeWebsocket(cloudWsMap);

	}

	public synchronized void closeCloudWebsocket(String gwSn) {
		closeWebsocket(gwSn);
	}
	
	public synchronized void closeDeviceWebsocket(){
	    closeWebsocket(deviceWsMap);
	}
	
	public synchronized void closeDeviceWebsocket(String gwSn)
    {
        closeWebsocket(gwSn);
    }

	/**
	 * Sends CLOSE to every socket before clearing, so no connection keeps running without an
	 * entry.
	 */
	private synchronized void closeWebsocket(Map<String, IWebsocket> wsMap) {
		if (!wsMap.isEmpty()) {
			for (IWebsocket socket : wsMap.values()) {
				if (socket != null) {
					socket.websocketStatusChanged(WebsocketEventEnum.CLOSE);
				}
			}
			wsMap.clear();
		}
	}
	
	/**
	 * Looks in the device map before the cloud map, the reverse of the order sendMessage uses.
	 */
	public IWebsocket getWebsocket(String gwSn){
		if(deviceWsMap.containsKey(gwSn) && deviceWsMap.get(gwSn)!=null){
			return deviceWsMap.get(gwSn);
		}else if(cloudWsMap.containsKey(gwSn) && cloudWsMap.get(gwSn)!=null){
			return cloudWsMap.get(gwSn);
		}
		return null;
	}

	public synchronized void openCloudWebosocket(String wsurl) {
		if (wsurl != null && !"".equals(wsurl)) {
			openWebsocket(null, wsurl, true);
		}
	}

	public synchronized void openDeviceWebsocket(String gwSn, String wsurl) {
		// Both values must be non-empty; otherwise the call is ignored.
		if (gwSn != null && !"".equals(gwSn) && wsurl != null && !"".equals(wsurl)) {
			openWebsocket(gwSn, wsurl, false);
		}
	}
	
	/**
	 * Blank arguments and unknown keys drop the message silently.
	 */
	public void sendMessage(String gwSn,String msg){
	    if(!CommonUtils.isBlank(gwSn) && !CommonUtils.isBlank(msg)){
	        if(cloudWsMap.get(gwSn)!=null){
	            cloudWsMap.get(gwSn).sendMessage(msg);
	        }else if(deviceWsMap.get(gwSn)!=null){
	            deviceWsMap.get(gwSn).sendMessage(msg);
	        }
	    }
	}

	private WebsocketManager() {

	}

	/**
	 * Holder class: the instance is built on the first getInstance call, and JVM class
	 * initialization makes that happen once.
	 */
	private static class SubWebsocket {
		private static final WebsocketManager instance = new WebsocketManager();
	}
}
