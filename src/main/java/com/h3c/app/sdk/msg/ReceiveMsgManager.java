/*
 * Single dispatch point for incoming messages. Producers put raw JSON strings on the queue from
 * getRcvMsgQueue. One background thread, started in the constructor, takes them in order and
 * decodes the Result envelope and the inner ReceivedMessageBase. It routes each message by
 * requestType and optType to the forward, push, cloud-error or heartbeat handler. Messages that
 * match no branch are dropped.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class ReceiveMsgManager {

    BlockingQueue<String> rcvMsgQueue;

    private ReceiveMsgManager() {
        rcvMsgQueue = new LinkedBlockingQueue<>();

        // 接收线程启动，处理底层接口数据返回
        ExecutorService service = Executors.newSingleThreadExecutor();
        service.submit(new Runnable() {
            @Override
            public void run() {
                startReceiveService();
            }
        });
    }

    private static class SubReceiveMsgManager {
        private static ReceiveMsgManager receiveMsgManager = new ReceiveMsgManager();
    }

    public static ReceiveMsgManager getInstance() {
        return SubReceiveMsgManager.receiveMsgManager;
    }

    private void startReceiveService() {
        while (true) {
            try {
                String message = rcvMsgQueue.take();
                if(CommonUtils.isNotEmpty(message)) {
                    Result result = GsonUtil.getGson().fromJson(message, Result.class);
                    ReceivedMessageBase receivedMessageBase = null;
                    if(result != null) {
                        // result.result is decoded a second time only to read optType, which
                        // decides the route for websocket messages.
                        receivedMessageBase = GsonUtil.getGson().fromJson(result.result, ReceivedMessageBase.class);
                    }
                    // && binds tighter than ||, so every http message goes to the forward handler
                    // whatever its optType, while websocket ones need the FORWARD_MSG type.
                    if(result != null
                            && ("http".equals(result.requestType)
                            || "websocket".equals(result.requestType)
                            && receivedMessageBase != null
                            && receivedMessageBase.getOptType() == ReceivedMessageBase.ReceiveTypeEnum.FORWARD_MSG.getIndex()
                            )) {
                        ReceiveForwardMsgDo.getInstance().add(message);
                    } else if(result != null
                    && "websocket".equals(result.requestType)
                    && receivedMessageBase != null
                    && receivedMessageBase.getOptType() == ReceivedMessageBase.ReceiveTypeEnum.PUSH_MSG.getIndex()
                    ) {
                        // Push handling receives only the inner JSON plus the isRemote flag, not
                        // the full envelope.
                        ReceivePushMsgDo.getInstance().add(result.result, result.isRemote);
                    } else if(result != null
                    && "websocket".equals(result.requestType)
                    && receivedMessageBase != null
                    && receivedMessageBase.getOptType() == ReceivedMessageBase.ReceiveTypeEnum.CLOUD_PARSE_WRONG_MSG.getIndex()
                    ) {
                        ReceiveCloudErrMsgDo.getInstance().add(result.result);
                    } else if(result != null
                            && "websocket".equals(result.requestType)
                            && receivedMessageBase != null
                            && receivedMessageBase.getOptType() == ReceivedMessageBase.ReceiveTypeEnum.HEART_MSG.getIndex()
                            ) {
                        // Unlike the other branches, the heartbeat handler gets the whole
                        // envelope, because it re-reads requestType itself.
                        ReceiveHeartbeatMsgDo.getInstance().add(message);
                    }
                }

            } catch (InterruptedException e) {
                // An interrupt does not end the loop; the stack trace is printed and the next take
                // follows.
                e.printStackTrace();
            }
        }
    }

    public BlockingQueue<String> getRcvMsgQueue() {
        return rcvMsgQueue;
    }
}
