/*
 * Keeps one OkHttp websocket alive using two threads. A single-thread connect loop wakes every 6 s
 * and reconnects when there is no socket, when an attempt has not reached CONNECTED within 30 s,
 * or when heartbeats are stale. A scheduled thread sends heartMsg every 60 s. The status lives in
 * the listener, so the OkHttp callbacks and both loops read and write the same value. The
 * constructor starts both services, close() stops them and cancels the socket, and open() restarts
 * whatever is missing.
 */
package com.h3c.app.net.websocket;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public class WebsocketConnectImpl implements IWebsocketConnect {

    /**
     * Runs on the connect executor and loops while running is true.
     */
    private class ConnectRunnable implements Runnable {

        /**
         * Pause of 6000 ms between passes, so every timing check is only accurate to about 6 s.
         */
        private int sleepTime = 1000 * 6;

        /**
         * Runs on the thread that calls submit, before the loop starts. running is therefore
         * already true when createConnectService next checks it. Resetting the status to NOT
         * clears a leftover CONNECT_CLOSED, which would otherwise end the new loop on its first
         * pass.
         */
        public ConnectRunnable() {
            running = true;
            setWebsocketStatus(WebsocketStatusEnum.NOT);
        }

        @Override
        public void run() {
            while (running) {
                try {
                    try {
                        // A close or failure callback ends the loop. Clearing running lets a later
                        // open() submit a fresh loop.
                        if (connectListener != null
                                && connectListener.getWebsocketStatus() == WebsocketStatusEnum.CONNECT_CLOSED) {
                            running = false;
                            lastConnectTime = 0L;
                            return;
                        }
                        // While heartbeats are stale the socket is cancelled and replaced.
                        if (isHeartException()) {
                            // connect() sets CONNECTING, which replaces CONNECT_HEART_WRONG, so
                            // the next pass no longer sees a heart exception. The continue still
                            // runs the finally block and its sleep.
                            lastConnectTime = System.currentTimeMillis();
                            if (mConnection != null) {
                                mConnection.cancel();
                            }
                            connect();
                            continue;
                        }
                        // First pass after construction or after close(), when no socket exists
                        // yet.
                        if (mConnection == null) {
                            lastConnectTime = System.currentTimeMillis();
                            connect();
                        } else {
                            if (connectListener != null && connectListener.getWebsocketStatus() != WebsocketStatusEnum.CONNECTED) {
                                // Example: an attempt starts at t=0 and stays CONNECTING. The pass
                                // near t=30 s finds 30000 ms elapsed, cancels the socket and
                                // starts a new attempt. Every socket shares this one listener, so
                                // callbacks from any of them change the same status.
                                if (System.currentTimeMillis() - lastConnectTime >= WS_CONNECT_TIMEOUT) {
                                    lastConnectTime = System.currentTimeMillis();
                                    mConnection.cancel();
                                    connect();
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Errors are printed and the loop keeps going.
                        e.printStackTrace();
                    }
                } finally {
                    try {
                        // close() clears running before shutdownNow interrupts this sleep, so the
                        // loop ends at its next while check.
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    private static final int WS_CONNECT_TIMEOUT = 1000 * 30;

    /**
     * Heartbeat send period, and half the staleness limit (2 × 60000 = 120000 ms).
     */
    private static final int WS_HEART_TIME = 1000 * 60;

    private ExecutorService connectService;

    private AbsWebsocketConnectListener connectListener;

    private ScheduledExecutorService heartService;

    /**
     * Its optType of 0 matches ReceiveTypeEnum.HEART_MSG.
     */
    private String heartMsg = "{\"optType\": 0}";

    /**
     * Start time of the latest attempt; the 30 s timeout is measured from it.
     */
    private long lastConnectTime;

    /**
     * Current socket; connect() replaces it without closing the old one, so callers cancel first.
     */
    private WebSocket mConnection;
    
    private String wsurl;
    
    private  boolean running;

    /**
     * Timeouts are in seconds and default to 10; a nonzero constructor argument replaces them.
     */
    private long readTimeout =10l;
    
    private long  writeTimeout=10l;
    
    private long connectTimeout=10l;
    

    public WebsocketConnectImpl(String url, AbsWebsocketConnectListener listener) {
        // Zeros keep the 10-second defaults.
        this(url, listener,0,0,0);
    }

    /**
     * Builds a new client on every call. The status is set to CONNECTING before newWebSocket, so a
     * later onOpen moves it to CONNECTED.
     */
    private void connect() {
        OkHttpClient client = new OkHttpClient.Builder()
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout,  TimeUnit.SECONDS)
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .build();
        Request request = new Request.Builder().url(wsurl).header("origin", "").build();
        setWebsocketStatus(WebsocketStatusEnum.CONNECTING);
        mConnection = client.newWebSocket(request, connectListener);
    }

    /**
     * Creates a new executor when none is usable and submits the loop to it. Otherwise it submits
     * only when no loop is marked running, because a second loop on the single thread would queue
     * behind the first.
     */
    private void createConnectService() {
        if (connectService == null || connectService.isShutdown() || connectService.isTerminated()) {
            
            connectService = Executors.newSingleThreadExecutor(new ThreadFactory() {

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread t = new Thread(runnable, "Ws connect thread");
                    return t;
                }
            });
            connectService.submit(new ConnectRunnable());
        } else {
            if (!running) {
                connectService.submit(new ConnectRunnable());
            }
        }
    }

    /**
     * Created only once per open period. The delay of 0 tries a send at once. Ticks are skipped
     * while no socket exists, but the task keeps firing while disconnected.
     */
    private void createHeartService() {
        if (heartService == null || heartService.isShutdown() || heartService.isTerminated()) {
            heartService = Executors.newScheduledThreadPool(1, new ThreadFactory() {

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread th = new Thread(runnable, "Ws heart thread");
                    return th;
                }
            });

            heartService.scheduleAtFixedRate(new Runnable() {

                @Override
                public void run() {
                    if (mConnection != null) {
                        mConnection.send(heartMsg);
                    }
                }
            }, 0, WS_HEART_TIME, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * True when CONNECTED but the last heartbeat is older than 120000 ms. It then also switches to
     * CONNECT_HEART_WRONG, which returns true until the socket is replaced.
     */
    private boolean isHeartException() {
        if (connectListener != null
                && connectListener.getWebsocketStatus() == WebsocketStatusEnum.CONNECTED
                && System.currentTimeMillis() - connectListener.getLastReceiveHeartTime() > WS_HEART_TIME * 2) {
            setWebsocketStatus(WebsocketStatusEnum.CONNECT_HEART_WRONG);
            return true;
        } else if (connectListener != null
                && connectListener.getWebsocketStatus() == WebsocketStatusEnum.CONNECT_HEART_WRONG) {
            return true;
        }
        return false;
    }

    @Override
    public void close() {
        // running is cleared first so the connect loop stops instead of reconnecting. The
        // executors are nulled so open() builds fresh ones. The status is not changed here.
        running = false;
        if (connectService != null) {
            connectService.shutdownNow();
            connectService = null;
        }
        if (heartService != null) {
            heartService.shutdownNow();
            heartService = null;
        }
        if (mConnection != null) {
            mConnection.cancel();
            mConnection = null;
        }
    }

    @Override
    public WebsocketStatusEnum getWebsocketStatus() {
        return connectListener != null ? connectListener.getWebsocketStatus() : WebsocketStatusEnum.NOT;
    }

    @Override
    public void open() {
        // Returns early only when a loop runs and the socket is CONNECTED. In any other state it
        // restarts the missing services.
        if (running && connectListener != null
                && connectListener.getWebsocketStatus() == WebsocketStatusEnum.CONNECTED) {
            return;
        }
        createConnectService();
        createHeartService();
    }

    @Override
    public void sendMessage(String msg) {
        // Text is dropped when no socket exists; send's boolean result is ignored.
        if (mConnection != null) {
            mConnection.send(msg);
        }
    }

    public void setHeartMsg(String heartMsg) {
        // The heartbeat task reads this field on each tick, so a change takes effect at the next
        // send.
        this.heartMsg = heartMsg;
    }

    @Override
    public void setWebsocketStatus(WebsocketStatusEnum next) {
        if (connectListener != null) {
            connectListener.setWebsocketStatus(next);
        }
    }
    
    /**
     * Example: (url, listener, 0, 20, 0) gives read 10 s, write 20 s, connect 10 s. Starting both
     * services here means constructing the object already begins connecting.
     */
    public WebsocketConnectImpl(String url, AbsWebsocketConnectListener listener, long rt, long wt,long ct) {
        this.wsurl=url;
        this.connectListener=listener;
        if(rt!=0){
            this.readTimeout=rt;
        }
        if(wt!=0){
            this.writeTimeout=wt;
        }
        if(ct!=0){
            this.connectTimeout=ct;
        }
        createConnectService();
        createHeartService();
    }

}
