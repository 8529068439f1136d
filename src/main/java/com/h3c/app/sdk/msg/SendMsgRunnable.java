package com.h3c.app.sdk.msg;

import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 发送消息方法.
 */
public class SendMsgRunnable implements Runnable {
	/** The count down latch. */
	public CountDownLatch countDownLatch;
	/** The task id. */
	private String taskId;
	/** The message. */
	public Message message;
	/**  队列. */
	private BlockingQueue<String> queue;

	/**
	 * Instantiates a new sends the msg runnable.
	 * 
	 * @param countDownLatch
	 *            the count down latch
	 * @param message
	 *            the message
	 * @param taskId
	 *            the task id
	 * @param queue
	 *            the queue
	 */
	public SendMsgRunnable(CountDownLatch countDownLatch, Message message,
			String taskId, BlockingQueue<String> queue) {
		this.countDownLatch = countDownLatch;
		this.taskId = taskId;
		this.message = message;
		this.queue = queue;
	}

	@Override
	public void run() {
		try {
			// The serialized message goes onto the shared send queue. The timeout clock starts
			// only after this put.
			queue.put(GsonUtil.getGson().toJson(message));
			// Waits at most message.timeout milliseconds. Whoever handles the response is expected
			// to count down the latch.
			countDownLatch.await(message.timeout, TimeUnit.MILLISECONDS);
			// 是否需要超时处理
			if (SendMsgManager.TASK_MAP.containsKey(taskId)) {				
				SendMsgManager.TASK_MAP.remove(taskId);
			    //回调消息
				if(this.message.callBack != null){
				    this.message.callBack.onFailure(RetCodeEnum.RET_TIME_OUT.getRetCode(), "");
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
