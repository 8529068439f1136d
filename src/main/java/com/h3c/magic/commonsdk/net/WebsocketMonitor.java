/*
 * Keeps the cloud websocket and its remote push alive. startMonitor runs a loop on a single worker
 * thread that checks the connection at SDKManager's socket URL every 10 seconds, reopens it when
 * closed, and requests remote push. reconnectPending links the two steps: a reopen or a failed
 * push request sets it, and a successful push request clears it. setRemoteKey supplies the key
 * sent with each push request.
 */
package com.h3c.magic.commonsdk.net;

import android.text.TextUtils;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceRemoteParam;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebsocketMonitor {
    /**
     * A second startMonitor call queues behind the endless first loop and never runs.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    private static boolean reconnectPending = false;
    private static String remoteKey;

    private static class MyMonitor implements Runnable{
        @Override
        public void run() {
            while (true){
                IWebsocketStatus iWebsocketStatus = ServiceFactory.getWebsocketService().getConnectionStatus(SDKManager.getSocketUrl());
                if(iWebsocketStatus.getWebsocketStatus() == WebsocketStatusEnum.CONNECT_CLOSED || iWebsocketStatus.getWebsocketStatus() == WebsocketStatusEnum.NOT){
                    ServiceFactory.getWebsocketService().openCloudWebsocket(SDKManager.getSocketUrl());
                    if(!reconnectPending){
                        reconnectPending = true;
                    }
                }
                // && binds tighter than ||. The push request therefore goes out whenever the
                // socket URL is non-empty, and also when a reconnect is pending and a remote key
                // is set.
                if(reconnectPending && !TextUtils.isEmpty(WebsocketMonitor.getRemoteKey()) || !TextUtils.isEmpty(SDKManager.getSocketUrl())){
                    // The remote key goes into the first constructor slot and the socket URL into
                    // the last; the three middle slots are empty.
                    ServiceFactory.getSmartDeviceService().openCloudRemotePush(new ServiceRemoteParam(WebsocketMonitor.getRemoteKey(), "", "", "", SDKManager.getSocketUrl()), new ISDKCallBack() {
                        @Override
                        public void onFailure(RetCodeEnum retCode, String message) {
                            if(!reconnectPending){
                                reconnectPending = true;
                            }
                        }

                        @Override
                        public void onSuccess(CallResultEntity result) {
                            reconnectPending = false;
                        }
                    });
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
    static String getRemoteKey() {
        return remoteKey;
    }
    public static void startMonitor(){
        executor.submit(new MyMonitor());
    }
    public static void setRemoteKey(String remoteKey) {
        WebsocketMonitor.remoteKey = remoteKey;
    }
}
