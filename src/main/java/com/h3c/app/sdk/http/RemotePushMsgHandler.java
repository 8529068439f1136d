/*
 * Receives OkHttp websocket events for the push connection and turns server replies into task
 * completions. Open, close and failure events update the linked RemotePushConnectThread, and
 * heartbeat replies refresh its liveness stamp. Forward replies and cloud parse errors are matched
 * to pending sends in RemotePushService.TASK_MAP by the index at the end of their taskId. The
 * match then completes the caller's callback and wakes the waiting send task.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.service.CentrumCtrlModeEnum;
import com.h3c.app.sdk.service.CentrumLoginStatusEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.UserLoginEnum;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SDKKJLoger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class RemotePushMsgHandler extends WebSocketListener {

    /**
     * RemotePushService hands this list to the ReceivePushMessageThread it starts, after clearing
     * it.
     */
    private IMessageOp<ReceivedMessageEntity> pushMsgList = new ConcurrentLinkedList<ReceivedMessageEntity>();

    /**
     * Set by setLpcTh; while it is null, every callback skips the thread calls.
     */
    private RemotePushConnectThread rpcTh;

    public IMessageOp<ReceivedMessageEntity> getPushMsgList(){
        return pushMsgList;
    }

    public RemotePushConnectThread getRpcTh(){
        return rpcTh;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason){
        super.onClosed(webSocket, code, reason);
        if(this.rpcTh != null){
            // Only flags the socket as closed; the connection thread redials after its 30 s
            // window.
            this.rpcTh.reConnect();
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason){
        super.onClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response){
        super.onFailure(webSocket, t, response);
        if(this.rpcTh != null){
            // Same as onClosed: the connection thread cancels and redials once 30 s have passed
            // since its last dial.
            this.rpcTh.reConnect();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text){
        super.onMessage(webSocket, text);
        try {
            ReceivedMessageEntity rme = GsonUtil.getGson().fromJson(text, ReceivedMessageEntity.class);
            if(rme != null && rme.getOptType() == ReceivedMessageEntity.ReceiveTypeEnum.FORWARD_MSG.getIndex()){
                int tempSendindex = -1;
                if(rme.getTaskId() != null && !"".equals(rme.getTaskId())){
                    // taskId is 12 random characters followed by a 4-digit index, so
                    // "abcdefghijkl0042" yields 42; a non-numeric tail throws and is logged below.
                    tempSendindex = Integer.parseInt(rme.getTaskId().substring(12));
                }
                // An empty taskId keeps -1, which sendMessage never stores, and a reply whose task
                // has already finished or been cleared is ignored here.
                if(RemotePushService.TASK_MAP.get(tempSendindex) == null){
                    return;
                }
                if(RemotePushService.TASK_MAP.get(tempSendindex).shhcb != null){
                    MessageDeal md = new MessageDeal(RemotePushService.TASK_MAP.get(tempSendindex), rme.getResult());
                    // Delivers the server result to the callback; notifyFinish then removes the
                    // map entry and releases SendMsgRun's wait, so the future completes.
                    md.complete();
                }
                RemotePushService.TASK_MAP.get(tempSendindex).notifyFinish();
            } else if(rme != null && rme.getOptType() == ReceivedMessageEntity.ReceiveTypeEnum.CLOUD_PARSE_WRONG_MSG.getIndex()){
                int tempSendindex = -1;
                if(rme.getTaskId() != null && !"".equals(rme.getTaskId())){
                    tempSendindex = Integer.parseInt(rme.getTaskId().substring(12));
                }
                if(RemotePushService.TASK_MAP.get(tempSendindex) == null){
                    return;
                }
                if(RemotePushService.TASK_MAP.get(tempSendindex).shhcb != null){
                    // Same matching as forward replies, but reports the server's retCode as a
                    // failure.
                    MessageDeal md = new MessageDeal(RemotePushService.TASK_MAP.get(tempSendindex), rme.getRetCode(), "远程请求失败");
                    md.complete();
                }
                RemotePushService.TASK_MAP.get(tempSendindex).notifyFinish();
            } else if(rme != null && rme.getOptType() == ReceivedMessageEntity.ReceiveTypeEnum.HEART_MSG.getIndex()){
                if(rpcTh != null){
                    // Besides the timestamp, this resets the connection thread's pass counter,
                    // keeping its loop running.
                    this.rpcTh.setLastedHeartTime(System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            // Bad JSON or a bad taskId is only logged; the pending task then ends through the
            // timeout in executeFuture.
            SDKKJLoger.log("[RemotePushMsgHandler onTextMessage] exception:" + e.getMessage());
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes){
        super.onMessage(webSocket, bytes);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response){
        super.onOpen(webSocket, response);
        SDKKJLoger.log("[RemotePushMsgHandler onOpen]");
        if(this.rpcTh != null){
            // Marks the socket open and sends the heartbeat probe before the gateway SN report
            // below.
            this.rpcTh.pushInit();
        }
        //连接成功后再发送
        if(ServiceFactory.getUserService().getLoginStatus() == UserLoginEnum.USER_LOGIN_SUCCESS && ServiceFactory.getCentrumService().getCtrlMode() == CentrumCtrlModeEnum.CTRL_MODEL_REMOTE && ServiceFactory.getCentrumService().getLoginStatus() == CentrumLoginStatusEnum.CENTRUM_LOGIN_SUCCESS){
            // Needs the user login as well as remote mode and centrum login, and reports under
            // RemoteModeHttp.userName.
            RemotePushService.sendMessage(SendedMessageEntity.SendTypeEnum.NOTIFY_SERVER_CUR_GWSN, RemoteModeHttp.userName, AbstractHttp.curGwInfo.getGwSn(), "", AbstractHttp.HTTP_TIMEOUT * 2, false, null);
        }
    }

    public void setLpcTh(RemotePushConnectThread rpcTh){
        // Until this runs, reconnect requests, heartbeat stamps and pushInit do not reach the
        // thread.
        this.rpcTh = rpcTh;
    }
}
