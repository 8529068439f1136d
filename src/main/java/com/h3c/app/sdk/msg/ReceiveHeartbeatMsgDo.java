/*
 * Completes one outstanding heartbeat task at a time. setHeartUniqueTaskId records which TASK_MAP
 * entry awaits a reply, and add ignores messages while no id is set. Otherwise a pooled thread
 * checks for a websocket envelope and, under the singleton's lock, removes that entry, clears the
 * id and calls onSuccess with an empty string.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReceiveHeartbeatMsgDo {

    // 待应答的心跳任务ID
    private String heartUniqueTaskId = "";
    private ExecutorService service;

    private ReceiveHeartbeatMsgDo() {
        service = Executors.newCachedThreadPool();
    }

    private static class SingletonHolder {
        private static final ReceiveHeartbeatMsgDo insatnce = new ReceiveHeartbeatMsgDo();
    }

    public static ReceiveHeartbeatMsgDo getInstance() {
        return SingletonHolder.insatnce;
    }

    private class SubRunnable implements Runnable {
        private String message;
        public SubRunnable(String msg) {
            this.message = msg;
        }

        @Override
        public void run() {
            if (CommonUtils.isNotEmpty(message)) {
                Result result = GsonUtil.getGson().fromJson(message, Result.class);
                if (result != null
                        && "websocket".equals(result.requestType)) {
                    // Locking on the singleton lets only one reply take the pending entry; a
                    // second heartbeat processed at the same time finds the key gone.
                    synchronized (ReceiveHeartbeatMsgDo.getInstance()) {
                        if(SendMsgManager.TASK_MAP.containsKey(heartUniqueTaskId)) {
                            SendMsgRunnable sendMsgRunnable = SendMsgManager.TASK_MAP.get(heartUniqueTaskId);
                            SendMsgManager.TASK_MAP.remove(heartUniqueTaskId);
                            // Clearing the id makes add drop further heartbeats until
                            // setHeartUniqueTaskId is called again.
                            heartUniqueTaskId = "";
                            if (sendMsgRunnable != null
                                    && sendMsgRunnable.message != null
                                    && sendMsgRunnable.message.callBack != null
                                    ) {
                                sendMsgRunnable.message.callBack.onSuccess("");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
    *  添加到处理队列
    * @param msg
    */
    public void add(String msg) {
        // No heartbeat is pending, so the message is dropped without parsing.
        if(heartUniqueTaskId.isEmpty()) {
            return;
        }
        if (CommonUtils.isNotEmpty(msg)) {
            service.submit(new SubRunnable(msg));
        }
    }

    public void setHeartUniqueTaskId(String heartUniqueTaskId) {
        this.heartUniqueTaskId = heartUniqueTaskId;
    }
}
