/*
 * Receives OkHttp callbacks for the connection. It records status changes and the time of the last
 * heartbeat, which WebsocketConnectImpl polls. Each parsed text message is wrapped in a Result
 * tagged "websocket" with the remote flag, serialized to JSON and put on
 * NetInitialize.rcvMsgQueue.
 */
package com.h3c.app.net.websocket;

import com.h3c.app.net.NetInitialize;
import com.h3c.app.net.Result;
import com.h3c.app.net.util.GsonUtil;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

class WebsocketConnectListenner extends AbsWebsocketConnectListener {
    private boolean isRemote;
    
    /**
     * Set on open and on every heartbeat; staleness beyond 120000 ms triggers reconnection.
     */
    private long lastReceiveHeartTime;

    public WebsocketConnectListenner(boolean remote) {
        isRemote= remote;
    }

    @Override
    public long getLastReceiveHeartTime() {
        return lastReceiveHeartTime;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        // A normal close and a failure, in onFailure, both map to CONNECT_CLOSED, which ends the
        // connect loop.
        setWebsocketStatus(WebsocketStatusEnum.CONNECT_CLOSED);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        setWebsocketStatus(WebsocketStatusEnum.CONNECT_CLOSED);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        try {
            ReceivedMessageEntity receivedInfo=GsonUtil.getInstance().fromJson(text, ReceivedMessageEntity.class);
            // Gson returns null for empty input, so such text is neither queued nor counted.
            if(receivedInfo!=null){
                if(receivedInfo.getOptType()==ReceivedMessageEntity.ReceiveTypeEnum.HEART_MSG.getIndex()){
                    lastReceiveHeartTime=System.currentTimeMillis();
                }
                Result tmp = new Result("websocket", text,isRemote);
                // Heartbeats are also queued, not filtered out. Parse or queue errors are
                // swallowed below, so a malformed message simply disappears.
                NetInitialize.rcvMsgQueue.put(GsonUtil.getInstance().toJson(tmp));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        setWebsocketStatus(WebsocketStatusEnum.CONNECTED);
        // Restarts the staleness clock, so a heartbeat from an earlier socket cannot trigger an
        // immediate reconnect.
        lastReceiveHeartTime=System.currentTimeMillis();
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // Binary frames are not used.
        super.onMessage(webSocket, bytes);
    }

    @Override
    void setWebsocketStatus(WebsocketStatusEnum websocketStatusEnum) {
        super.websocketStatusEnum = websocketStatusEnum;
    }

}
