/*
 * Handles error replies for pending requests. Each string passed to add runs on a pooled thread
 * and is parsed as JSON into a ReceiveCloudErrMsgEntity. Its taskId is looked up in
 * SendMsgManager.TASK_MAP. A match is removed from the map, and its callback gets onFailure with
 * the reply's retCode and an empty message.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReceiveCloudErrMsgDo {

    ExecutorService service;

    private ReceiveCloudErrMsgDo() {
        // A cached pool reuses idle threads and starts new ones as needed, so error replies are
        // handled concurrently and in no fixed order.
        service = Executors.newCachedThreadPool();
    }

    private class SubRunnable implements Runnable {

        private String message;

        public SubRunnable(String msg) {
            this.message = msg;
        }

        @Override
        public void run() {
            if (CommonUtils.isNotEmpty(message)) {

                ReceiveCloudErrMsgEntity receiveForwardMsgEntity = GsonUtil.getGson().fromJson(message,
                        ReceiveCloudErrMsgEntity.class);
                if (receiveForwardMsgEntity != null
                        && CommonUtils.isNotEmpty(receiveForwardMsgEntity.getTaskId())) {

                    // 有效key才处理
                    if (SendMsgManager.TASK_MAP.containsKey(receiveForwardMsgEntity.getTaskId())) {
                        SendMsgRunnable sendMsgRunnable = SendMsgManager.TASK_MAP.get(receiveForwardMsgEntity.getTaskId());
                        // Removing the entry means a later reply with the same taskId finds
                        // nothing and is ignored.
                        SendMsgManager.TASK_MAP.remove(receiveForwardMsgEntity.getTaskId());

                        if (sendMsgRunnable != null
                                && sendMsgRunnable.message != null
                                && sendMsgRunnable.message.callBack != null) {
                            sendMsgRunnable.message.callBack.onFailure(receiveForwardMsgEntity.getRetCode(), "");
                        }
                    }
                }
            }
        }
    }

    private static class SubReqReceiveMsgDo {
        private static ReceiveCloudErrMsgDo receiveMsgDo = new ReceiveCloudErrMsgDo();
    }

    public static synchronized ReceiveCloudErrMsgDo getInstance() {
        return SubReqReceiveMsgDo.receiveMsgDo;
    }

    /**
    *  添加到处理队列
    * @param msg
    */
    public void add(String msg) {
        if(CommonUtils.isNotEmpty(msg)) {
            service.submit(new SubRunnable(msg));
        }
    }
}
