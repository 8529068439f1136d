/*
 * Keeps a device websocket open in the background. configure stores a session key and a device
 * address, and startMonitor runs a loop on a single worker thread. Every 10 seconds that loop
 * checks the connection for the session and reopens it when it has no status or is closed. Nothing
 * is checked while either value is empty, so configure may be called before or after startMonitor.
 */
package com.h3c.magic.commonsdk.net;

import android.text.TextUtils;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.ServiceFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalWebsocketMonitor {
    /**
     * Single thread: the monitor loop never returns, so a task from a second startMonitor call
     * waits behind it and never runs.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static String sessionKey;
    private static String deviceAddress;

    private static class MyLocalMonitor implements Runnable{
        @Override
        public void run() {
            while (true){
                if(!TextUtils.isEmpty(LocalWebsocketMonitor.getSessionKey()) && !TextUtils.isEmpty(LocalWebsocketMonitor.getDeviceAddress())){
                    IWebsocketStatus iWebsocketStatus = ServiceFactory.getWebsocketService().getConnectionStatus(LocalWebsocketMonitor.getSessionKey());
                    // Reconnects when the service has no status for the session or reports
                    // CONNECT_CLOSED or NOT; any other state is left alone.
                    if(iWebsocketStatus == null || iWebsocketStatus.getWebsocketStatus() == WebsocketStatusEnum.CONNECT_CLOSED ||iWebsocketStatus.getWebsocketStatus() == WebsocketStatusEnum.NOT){
                        ServiceFactory.getWebsocketService().openDeviceWebsocket(LocalWebsocketMonitor.getSessionKey(), SDKManager.buildSocketUrl(LocalWebsocketMonitor.getDeviceAddress()));
                    }
                }
                try {
                    //noinspection BusyWait
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    static String getSessionKey() {
        return sessionKey;
    }
    static String getDeviceAddress() {
        return deviceAddress;
    }
    public static void startMonitor(){
        executor.submit(new MyLocalMonitor());
    }
    public static void configure(String sessionKey, String deviceAddress){
        LocalWebsocketMonitor.sessionKey = sessionKey;
        LocalWebsocketMonitor.deviceAddress = deviceAddress;
    }
}
