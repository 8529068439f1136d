/*
 * Keeps one OkHttp websocket to the remote push server alive on its own thread. The run loop wakes
 * every 6 seconds. It opens a socket when none exists, sends the {"optType": 0} heartbeat probe
 * once 60 seconds pass without a reply, and drops and redials a socket that has not opened within
 * 30 seconds. The listener changes this state from OkHttp's threads: pushInit on open, reConnect
 * on close or failure, and setLastedHeartTime on each heartbeat reply. After 15 passes with no new
 * dial and no heartbeat reply, the loop ends and closes the socket.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.service.CentrumCtrlModeEnum;
import com.h3c.app.sdk.service.CentrumLoginStatusEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class RemotePushConnectThread extends Thread {

    private static final int WS_HEART_TIME = 1000 * 60;// 1分钟

    private static final int WS_CONNECT_TIMEOUT = 1000 * 30;// 30秒

    public static final int EXCEPTION_TIME_MAX = 15;

    private static final int EXCEPTION_TIME = 1000 * 90;// 90秒

    private WebSocket mConnection;

    private String wsurl;

    private RemotePushMsgHandler pushHandler;

    /**
     * Counts loop passes since the last dial from an empty connection or the last heartbeat reply;
     * at 15 passes of about 6 s each, roughly 90 seconds, run stops.
     */
    private int link_check_time = 0;

    private String remoteString = "{\"optType\": 0}";

    private boolean running;

    /**
     * Set only by pushInit once the socket opens and cleared by reConnect, after which run redials
     * once its 30 s window has passed.
     */
    private boolean isOpen = false;

    private long lastedHeartTime;

    private long lastConnectTime = System.currentTimeMillis();

    private String userName;

    private String userPwd;

    public RemotePushConnectThread(String wsurl, RemotePushMsgHandler pushHandler, String userName, String userPwd){
        this.setName("RemotePushConnectThread");
        this.running = true;
        this.wsurl = wsurl;
        this.pushHandler = pushHandler;
        this.userName = userName;
        this.userPwd = userPwd;
        lastedHeartTime = System.currentTimeMillis();
        lastConnectTime = System.currentTimeMillis();
    }

    private void connect(){
        try {
            wsConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * newWebSocket returns at once and connects in the background, with the outcome arriving on
     * pushHandler. Does nothing while a socket already exists, so mConnection must be nulled first
     * to redial.
     */
    private void wsConnect(){
        if (mConnection == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).writeTimeout(10, TimeUnit.SECONDS).connectTimeout(10, TimeUnit.SECONDS).build();
            Request request = new Request.Builder().url(wsurl).build();
            mConnection = httpClient.newWebSocket(request, pushHandler);
        }
    }

    public boolean isConnected(){
        return this.running && isOpen && mConnection != null;
    }

    public boolean isRunning(){
        return this.running;
    }

    /**
     * Called from the listener's onOpen; sending the probe and stamping lastedHeartTime restarts
     * the 60 s heartbeat window.
     */
    public void pushInit(){
        if (this.mConnection != null) {
            this.mConnection.send(remoteString);
        }
        lastedHeartTime = System.currentTimeMillis();
        isOpen = true;
        // In remote control mode with a logged-in centrum, reports the current gateway SN without
        // blocking and without a callback.
        if(ServiceFactory.getCentrumService().getCtrlMode() == CentrumCtrlModeEnum.CTRL_MODEL_REMOTE && ServiceFactory.getCentrumService().getLoginStatus() == CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS){
            RemotePushService.sendMessage(SendedMessageEntity.SendTypeEnum.NOTIFY_SERVER_CUR_GWSN, this.userName, AbstractHttp.curGwInfo.getGwSn(), "", AbstractHttp.HTTP_TIMEOUT * 2, false, null);
        }
    }

    /**
     * 重连
     */
    public void reConnect(){
        // Only marks the socket closed; run cancels and redials it once 30 s have passed since the
        // last dial.
        isOpen = false;
    }

    public void run(){
        while (this.running) {
            try {
                link_check_time++;
                if (link_check_time >= EXCEPTION_TIME_MAX) {
                    running = false;
                    break;
                }
                if (mConnection == null) {
                    // Dialing resets the pass counter, so a fresh attempt gets its own 15 passes.
                    lastConnectTime = System.currentTimeMillis();
                    connect();
                    link_check_time = 0;
                    continue;
                }
                if (isOpen) {
                    // lastedHeartTime moves only on open and on heartbeat replies, so after 60 s
                    // of silence the probe goes out on every 6 s pass until one is answered.
                    if (System.currentTimeMillis() - lastedHeartTime >= WS_HEART_TIME) {
                        mConnection.send(remoteString);
                    }
                } else {
                    // Example: a dial at t=0 that never opens is cancelled and replaced on the
                    // first pass at or after t=30 s.
                    if (System.currentTimeMillis() - lastConnectTime >= WS_CONNECT_TIMEOUT && !isOpen) {
                        lastConnectTime = System.currentTimeMillis();
                        mConnection.cancel();
                        mConnection = null;
                        connect();
                    }
                }
            } catch (Exception e) {
                SDKKJLoger.log("[RemotePushConnectThread run] exception:" + e.getMessage());
            } finally {
                try {
                    // 6000 ms per pass; the sleep also runs after an exception, so a failing pass
                    // cannot spin.
                    Thread.sleep(100 * 60);
                } catch (InterruptedException e) {
                    SDKKJLoger.log("[RemotePushConnectThread run] exception:" + e.getMessage());
                }
            }
        }
        // Reached after the counter limit or stopThread, so a stopped thread does not keep a
        // socket.
        if (mConnection != null) {
            mConnection.cancel();
            mConnection = null;
        }
        isOpen = false;
    }

    public void sendMsg(String message){
        // Messages are dropped, not queued, while the socket is not open.
        if (mConnection != null && isOpen && message != null && !"".equals(message)) {
            mConnection.send(message);
        }
    }

    public void setLastedHeartTime(long lastedHeartTime){
        this.lastedHeartTime = lastedHeartTime;
        // Resetting the counter is what keeps run alive while heartbeat replies keep arriving.
        link_check_time = 0;
    }

    /**
     * The loop notices that running is false only after its current sleep, up to 6 s later.
     */
    public void stopThread(){
        if (this.mConnection != null) {
            this.mConnection.cancel();
            this.mConnection = null;
        }
        this.running = false;
    }
}
