/*
 * Runs request and reply messaging over the push websocket. startRcvMsgThread builds the websocket
 * URL from configuration and starts the connection thread and the push-message consumer;
 * stopRcvMsgThread tears both down and fails each pending forward task. sendMessage wraps each
 * outgoing message in a SendMsgRun that sends JSON and then waits. It runs that as a
 * WebsocketFutureTask on a cached pool and waits up to a timeout, on the caller's thread or on a
 * pool thread. Forward requests are kept in TASK_MAP under a rolling index so RemotePushMsgHandler
 * can match the reply, call back and release the wait; failures report error code 8.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class RemotePushService {

    private static RemotePushService rPServiceInstance = null;
    private ReceivePushMessageThread recAlarmMsgThread;

    /**
     * Holds only FORWARD_MSG tasks, keyed by their 1 to 9999 index; entries leave through
     * notifyFinish or stopRcvMsgThread.
     */
    public static final ConcurrentHashMap<Integer, WebsocketFutureTask> TASK_MAP = new ConcurrentHashMap<Integer, WebsocketFutureTask>();
    /**
     * 记录发送消息的索引，作为taskId的一部分
     */
    public static AtomicInteger sendMsgIndex = new AtomicInteger(0);
    /**
     * Each send takes one pool thread for SendMsgRun, which blocks until released or cancelled,
     * plus one more for the timed wait in non-blocking mode; the cached pool grows to fit.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    public static final int MIN_RECONNECT_TIME = 1000 * 30;// 30秒
    /**
     * Zero until the first start, which is never throttled.
     */
    private long lastStartWsTime;
    private static String wsurl = "";
    private RemotePushConnectThread pushConTh;
    private RemotePushMsgHandler pushHandler;

    public static final int productType = 1;

    public static RemotePushService getInstance(){
        if(rPServiceInstance == null){
            rPServiceInstance = new RemotePushService();
        }
        return rPServiceInstance;
    }

    /**
     * get returns normally once SendMsgRun's wait ends, as when notifyFinish runs after the
     * handler has answered the callback, so only failures report here, as error 8 with the
     * exception name. cancel(true) in finally interrupts a SendMsgRun still waiting, freeing its
     * pool thread; on a finished task it does nothing.
     */
    private static void executeFuture(final WebsocketFutureTask future, final int httpTimeOut){
        try {
            future.get(httpTimeOut, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            if(future.shhcb == null){
                return;
            }
            MessageDeal messageDeal = new MessageDeal(future, 8, "InterruptedException");
            messageDeal.complete();
        } catch (ExecutionException e) {
            if(future.shhcb == null){
                return;
            }
            MessageDeal messageDeal = new MessageDeal(future, 8, "ExecutionException");
            messageDeal.complete();
        } catch (TimeoutException e) {
            if(future.shhcb == null){
                return;
            }
            MessageDeal messageDeal = new MessageDeal(future, 8, "TimeoutException");
            messageDeal.complete();
        } catch (CancellationException e) {
            if(future.shhcb == null){
                return;
            }
            MessageDeal messageDeal = new MessageDeal(future, 8, "CancellationException");
            messageDeal.complete();
        } finally {
            future.cancel(true);
        }
    }

    public static void sendMessage(final SendedMessageEntity.SendTypeEnum opType, final String userName, final String sendTo, String message, final int httpTimeOut, final HttpCallBack callback){
        // Blocking by default: the caller's thread waits up to httpTimeOut ms.
        sendMessage(opType, userName, sendTo, message, httpTimeOut, true, callback);
    }

    public static void sendMessage(final SendedMessageEntity.SendTypeEnum opType, final String userName, final String sendTo, String message, final int httpTimeOut, boolean isBlock, final HttpCallBack callback){
        // With a callback but no live connection, the call fails at once with error 8 and asks for
        // a restart, which startRcvMsgThread allows at most once per 30 s. Without a callback it
        // carries on; SendMsgRun skips the send and the timeout ends the wait.
        if((rPServiceInstance == null || !rPServiceInstance.isPushConnected()) && callback != null){
            RemotePushService.getInstance().startRcvMsgThread();
            MessageDeal messageDeal = new MessageDeal(new WebsocketFutureTask(new SendMsgRun(), "", callback, -1), 8, "ExecutionException");
            messageDeal.complete();
        } else {
            int current;
            int index;
            // The compare-and-set loop gives concurrent senders distinct indexes and wraps 9999 to
            // 1, so 41 is followed by 42 and 9999 by 1.
            do {
                current = sendMsgIndex.get();
                index = (current >= 9999) ? 1 : current + 1;
            } while (!sendMsgIndex.compareAndSet(current, index));
            // The handler reads the index back with substring(12), so the random prefix must stay
            // 12 characters.
            String taskId = CommonUtils.randomString(12) + RemotePushService.switchIndexToStr(index);
            SendMsgRun sendMsgRun = new SendMsgRun(opType.getIndex(), userName, sendTo, message, taskId);
            final WebsocketFutureTask future = new WebsocketFutureTask(sendMsgRun, "", callback, index);
            // Other types are not registered, so no reply can complete them; they end through the
            // timeout in executeFuture.
            if(opType == SendedMessageEntity.SendTypeEnum.FORWARD_MSG){
                TASK_MAP.put(index, future);
            }
            executor.execute(future);
            if(isBlock){
                executeFuture(future, httpTimeOut);
            } else {
                executor.execute(new Runnable() {

                    public void run(){
                        executeFuture(future, httpTimeOut);
                    }
                });
            }
        }
    }

    /**
     * Left-pads to four digits: 7 becomes "0007", 42 becomes "0042", 999 becomes "0999", and 1234
     * stays as it is.
     */
    private static String switchIndexToStr(int index){
        return (index / 10 == 0) ? "000" + index : ((index / 100 == 0) ? "00" + index : ((index / 1000 == 0) ? "0" + index : index + ""));
    }

    /**
     * False until startRcvMsgThread has created a connection thread.
     */
    public boolean isPushConnected(){
        if(this.pushConTh != null){
            return this.pushConTh.isConnected();
        }
        return false;
    }

    public void pushReConnect(){
        if(this.pushConTh != null){
            this.pushConTh.reConnect();
        }
    }

    /**
     * Drops the message when the socket is not connected.
     */
    public void sendMessage(String message){
        if(this.pushConTh != null && this.pushConTh.isConnected()){
            this.pushConTh.sendMsg(message);
        }
    }

    /**
     * A call within 30 s of the previous start returns without doing anything.
     */
    public void startRcvMsgThread(){
        if(lastStartWsTime == 0){
            lastStartWsTime = System.currentTimeMillis();
        } else {
            if(System.currentTimeMillis() - lastStartWsTime < MIN_RECONNECT_TIME){
                return;
            }
            lastStartWsTime = System.currentTimeMillis();
        }
        // Stopping first leaves at most one connection thread and one consumer, and fails tasks
        // left from the old socket.
        stopRcvMsgThread();
        // Non-empty config values override the cloud address and ports before the URL is built.
        String cloudAddr = SDKManager.configMap.get("cloudAddr");
        if(cloudAddr != null && !"".equals(cloudAddr)){
            RemoteModeHttp.CLOUD_ADDRESS = cloudAddr;
        }

        String cloudPort = SDKManager.configMap.get("cloudHttpPort");
        if(cloudPort != null && !"".equals(cloudPort)){
            RemoteModeHttp.HTTP_PORT = cloudPort;
        }

        String httpsPort = SDKManager.configMap.get("cloudHttpsPort");
        if(httpsPort != null && !"".equals(httpsPort)){
            RemoteModeHttp.HTTPS_PORT = httpsPort;
        }

        RemotePushService.wsurl = RemoteModeHttp.getInstance().getWebsocketURL();
        if(RemotePushService.wsurl != null && !"".equals(RemotePushService.wsurl)){
            this.pushHandler = new RemotePushMsgHandler();
            this.pushConTh = new RemotePushConnectThread(RemotePushService.wsurl, this.pushHandler, RemoteModeHttp.userName, RemoteModeHttp.userPwd);
            this.pushConTh.start();
            // Linking lets the handler's open, close, failure and heartbeat events reach this
            // thread.
            this.pushHandler.setLpcTh(this.pushConTh);
        }
        // stopRcvMsgThread nulled pushHandler, so with an empty URL no consumer thread starts.
        if(this.pushHandler != null && this.pushHandler.getPushMsgList() != null){
            this.pushHandler.getPushMsgList().clearMessage();
            // Clearing first drops any messages left in the list before the consumer begins.
            recAlarmMsgThread = new ReceivePushMessageThread(SDKManager.pushMessageCallback, this.pushHandler.getPushMsgList());
            recAlarmMsgThread.start();
        }
    }

    /**
     * Releases the handler, stops the connection and consumer threads, forgets the URL, then fails
     * each pending forward task that has a callback with error 8 "service destroy" and empties the
     * map. Their SendMsgRun waits are not notified here; the timeout in executeFuture cancels
     * them.
     */
    public void stopRcvMsgThread(){
        if(this.pushHandler != null){
            this.pushHandler = null;
        }
        if(this.pushConTh != null){
            this.pushConTh.stopThread();
            this.pushConTh = null;
        }
        if(recAlarmMsgThread != null){
            recAlarmMsgThread.stopThread();
            recAlarmMsgThread = null;
        }
        RemotePushService.wsurl = "";
        if(TASK_MAP != null && TASK_MAP.size() > 0){
            for (final WebsocketFutureTask websocketFutureTask : TASK_MAP.values()) {
                if(websocketFutureTask != null && websocketFutureTask.shhcb != null){
                    MessageDeal md = new MessageDeal(websocketFutureTask, 8, "service destroy");
                    md.complete();
                }
            }
            TASK_MAP.clear();
        }
    }

    public static class SendMsgRun implements Runnable {

        private int optType;

        private String userName;

        private String gwSn;

        private String message;

        public String taskId;

        /**
         * Monitor the run waits on; notifyFinish or a cancel interrupt releases it, which
         * completes the future.
         */
        public Object obj = new Object();

        /**
         * Used only for the placeholder task that carries a callback to an immediate failure; it
         * is never executed.
         */
        public SendMsgRun() {
            super();
        }

        public SendMsgRun(int optType, String userName, String gwSn, String message, String taskId){
            super();
            this.message = message;
            this.taskId = taskId;
            this.optType = optType;
            this.userName = userName;
            this.gwSn = gwSn;
        }

        public void run(){
            // productType 1 goes out as deviceType.
            SendedMessageEntity sme = new SendedMessageEntity(optType, taskId, message, userName, gwSn, RemotePushService.productType);
            String msgJson = GsonUtil.getGson().toJson(sme);
            if(RemotePushService.rPServiceInstance != null && RemotePushService.rPServiceInstance.isPushConnected()){
                RemotePushService.rPServiceInstance.sendMessage(msgJson);
            }
            // Waiting keeps the future incomplete until the matching reply arrives, so the get in
            // executeFuture spans the round trip.
            synchronized (obj) {
                try {
                    obj.wait();
                } catch (InterruptedException e) {
                    SDKKJLoger.log("[RemotePushService.SendMsgRun run ] exception:" + e.getMessage());
                }
            }
        }
    }

    public static class WebsocketFutureTask extends FutureTask<String> {

        /**
         * Null when the caller gave no callback; each reporting path checks it before building a
         * MessageDeal.
         */
        public HttpCallBack shhcb;

        /**
         * 标识当前任务是否已经结束
         */
        public boolean isFinish = false;

        /**
         * Kept apart from the value FutureTask.get returns, which is the empty string passed to
         * the constructor.
         */
        private String result;

        /**
         * Key in TASK_MAP; -1 for the placeholder task.
         */
        private int sendMsgIndexTask;

        private SendMsgRun sendMsgRun;

        public WebsocketFutureTask(SendMsgRun run, String result, HttpCallBack callback, int sendMsgIndex){
            super(run, result);
            this.shhcb = callback;
            this.sendMsgRun = run;
            this.sendMsgIndexTask = sendMsgIndex;
        }

        /**
         * Synchronized with isFinish, so this method fires the callback at most once per task;
         * later calls only keep isFinish set.
         */
        public synchronized void finish(MessageDeal messageDeal){
            if(messageDeal != null && shhcb != null && !isFinish){
                if(messageDeal.isSuccess){
                    shhcb.onSuccess(messageDeal.successResult);
                } else {
                    shhcb.onFailure(messageDeal.errorNo, messageDeal.errMsg);
                }
            }
            isFinish = true;
        }

        /**
         * 获取任务结束结果
         */
        public String getResult(){
            return result;
        }

        public void notifyFinish(){
            // Removing before the notify means a later reply with the same index finds no task and
            // is ignored.
            RemotePushService.TASK_MAP.remove(sendMsgIndexTask);
            synchronized (sendMsgRun.obj) {
                sendMsgRun.obj.notify();
            }
        }

        /**
         * 设置任务结束结果
         */
        public void setResult(String s){
            result = s;
        }
    }
}
