/*
 * Completes pending requests when their replies come back. add hands each reply string to a pooled
 * thread, which reads the outer Result envelope and branches on requestType. For http it decodes
 * an HttpResult and uses its httpId; for websocket it decodes a ReceiveForwardMsgEntity and uses
 * its taskId; either key is looked up in SendMsgManager.TASK_MAP. A matched task is removed from
 * the map before its callback runs, so a repeated reply with the same key finds nothing.
 */
package com.h3c.app.sdk.msg;

import com.google.gson.reflect.TypeToken;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class ReceiveForwardMsgDo {

    BlockingQueue<String> queue;
    ExecutorService service;

    private ReceiveForwardMsgDo() {
        queue = new LinkedBlockingQueue<>();
        // Each reply gets its own task in a cached pool, so replies are processed concurrently and
        // callbacks may run on different threads in any order.
        service = Executors.newCachedThreadPool();
        startReqReceiveMsgService();
    }

    private class SubRunnable implements Runnable {

        private String message;

        public SubRunnable(String msg) {
            this.message = msg;
        }

        @Override
        public void run() {
            if (CommonUtils.isNotEmpty(message)) {

                // The outer envelope holds requestType and, in result, the inner reply as a JSON
                // string that each branch decodes again.
                Result result = GsonUtil.getGson().fromJson(message, Result.class);

                if (result != null
                        && "http".equals(result.requestType)) {

                    // Inner JSON for an http reply is an object with httpId, isSuccess, header and
                    // result fields.
                    HttpResult httpResult = GsonUtil.getGson().fromJson(result.result, HttpResult.class);

                    if (httpResult != null
                            && CommonUtils.isNotEmpty(httpResult.httpId)
                            ) {
                        // 有效key才处理
                        if (SendMsgManager.TASK_MAP.containsKey(httpResult.httpId)) {
                            SendMsgRunnable sendMsgRunnable = SendMsgManager.TASK_MAP.get(httpResult.httpId);
                            SendMsgManager.TASK_MAP.remove(httpResult.httpId);

                            // 减1，说明已经数据处理完了
                            if(sendMsgRunnable != null
                                    && sendMsgRunnable.countDownLatch != null) {
                                // Counts down the latch before the callback runs, which wakes any
                                // thread awaiting it even while onSuccess or onFailure is still
                                // running.
                                sendMsgRunnable.countDownLatch.countDown();
                            }

                            if (sendMsgRunnable != null
                                    && sendMsgRunnable.message != null
                                    && sendMsgRunnable.message.callBack != null) {
                                if (httpResult.isSuccess) {
                                    // The header field is itself JSON text, decoded with a
                                    // TypeToken into a map from header name to a list of values,
                                    // e.g. {"Content-Type":["text/plain"]}.
                                    Map<String, List<String>> header =
                                            (Map<String, List<String>>) GsonUtil.getPrettyGson().fromJson(httpResult.header, new TypeToken<Map<String, List<String>>>() {
                                            }.getType());
                                    sendMsgRunnable.message.callBack.onSuccess(header, httpResult.result);
                                } else {
                                    // In this branch a failed reply always reports RET_FAILED with
                                    // an empty message, whatever its result text says.
                                    sendMsgRunnable.message.callBack.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "");
                                }
                            }
                        }
                    }
                } else if (result != null
                        && "websocket".equals(result.requestType)) {

                    // For websocket the inner JSON is a ReceiveForwardMsgEntity, matched by taskId
                    // rather than httpId.
                    ReceiveForwardMsgEntity receiveForwardMsgEntity = GsonUtil.getGson().fromJson(result.result,
                            ReceiveForwardMsgEntity.class);
                    if (receiveForwardMsgEntity != null
                            && CommonUtils.isNotEmpty(receiveForwardMsgEntity.getTaskId())) {

                        // 有效key才处理
                        if (SendMsgManager.TASK_MAP.containsKey(receiveForwardMsgEntity.getTaskId())) {
                            SendMsgRunnable sendMsgRunnable = SendMsgManager.TASK_MAP.get(receiveForwardMsgEntity.getTaskId());
                            SendMsgManager.TASK_MAP.remove(receiveForwardMsgEntity.getTaskId());

                            if (sendMsgRunnable != null
                                    && sendMsgRunnable.message != null
                                    && sendMsgRunnable.message.callBack != null) {
                                // Only the result string reaches the callback, and unlike the http
                                // branch no latch is counted down here.
                                sendMsgRunnable.message.callBack.onSuccess(receiveForwardMsgEntity.getResult());
                            }
                        }
                    }
                }
            }
        }
    }

    private static class SubReqReceiveMsgDo {
        private static ReceiveForwardMsgDo receiveForwardMsgDo = new ReceiveForwardMsgDo();
    }

    public static synchronized ReceiveForwardMsgDo getInstance() {
        return SubReqReceiveMsgDo.receiveForwardMsgDo;
    }

    /**
    *  添加到处理队列
    * @param msg
    */
    public void add(String msg) {
        if(CommonUtils.isNotEmpty(msg)) {
            // Strings that fail CommonUtils.isNotEmpty are dropped before any task is queued.
            service.submit(new SubRunnable(msg));
        }
    }

    private void startReqReceiveMsgService() {
    }
}
