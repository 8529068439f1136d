package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.util.CommonUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The Class SendMsgManager.
 */
public class SendMsgManager {
	// 任务队列
	/** The Constant TASK_MAP. */
	public static final ConcurrentHashMap<String, SendMsgRunnable> TASK_MAP = new ConcurrentHashMap<String, SendMsgRunnable>();

	// 发送请求的队列
	/** The send msg queue. */
	BlockingQueue<String> sendMsgQueue = new LinkedBlockingQueue<String>();

	/** The send service. */
	ExecutorService sendService = Executors.newCachedThreadPool();

	/**
	 * Instantiates a new send msg manager.
	 */
	private SendMsgManager() {

	}

    private static class SubSendMsgManager {
        private static SendMsgManager instance = new SendMsgManager();
    }
	/**
	 * Gets the single instance of SendMsgManager.
	 * 
	 * @return single instance of SendMsgManager
	 */
	public synchronized static SendMsgManager getInstance() {
		return SubSendMsgManager.instance;
	}

	/**
	 * 按消息类型取得请求 id，并启动发送任务.
	 * 
	 * @param message
	 *            the message to send
	 */
	private void startSendService(Message message) {
		// The task id is the websocket request id or the HTTP id, chosen by the requestType
		// string. Any other type gets no id and is not sent.
		String id = null;
		if (message != null
				&& "websocket"
						.equals(message.requestType)) {
			id = ((WebsocketMessage) message).getRequestId();
		} else if (message != null
				&& ("http-get"
						.equals(message.requestType)
						|| "http-real-get"
								.equals(message.requestType)
						|| "http-post-json"
								.equals(message.requestType)
						|| "http-upload"
								.equals(message.requestType) || "http-upload-files"
								.equals(message.requestType))) {
			id = ((HttpMessage) message).httpId;
		}
		// The task is registered in TASK_MAP before it is submitted, so a response can find it as
		// soon as the message is queued. A repeated id replaces the earlier map entry.
		if (CommonUtils.isNotEmpty(id) && message != null) {
			//创建一个新的任务
			SendMsgRunnable sendMsgRunnable = new SendMsgRunnable(new CountDownLatch(1), message,
					id, sendMsgQueue);
			TASK_MAP.put(id, sendMsgRunnable);
			sendService.submit(sendMsgRunnable);
		}
	}

	/**
	 * 添加要发送的消息.
	 * 
	 * @param message
	 *            the message to send
	 */
	public void add(Message message) {
		if (message != null) {
			startSendService(message);
		}
	}

	/**
	 * Gets the send msg queue.
	 * 
	 * @return the send msg queue
	 */
	public BlockingQueue<String> getSendMsgQueue() {
		return sendMsgQueue;
	}

}
