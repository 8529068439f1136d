/*
 * Stores both queues, then starts the dispatch loop, which reads the send queue at once; init must
 * come before any result is posted, because both fields start null.
 */
package com.h3c.app.net;

import java.util.concurrent.BlockingQueue;

public class NetInitialize {

	public static BlockingQueue<String> rcvMsgQueue;
	static BlockingQueue<String> sendMsgQueue;

	/**
	 * SDK请做该初始化
	 * 
	 * @param rcvMsgBlockingQueue
	 *            SDK创建一个阻塞队列予以本类，本类相当中介者将消息结果写入该队列
	 * @param sendMsgBlockingQueue
	 *            SDK创建一个阻塞队列予以本类，本类相当中介者从该队列中获取请求消息进行处理
	 * */
	public static void init(BlockingQueue<String> rcvMsgBlockingQueue,
			BlockingQueue<String> sendMsgBlockingQueue) {
		rcvMsgQueue = rcvMsgBlockingQueue;
		sendMsgQueue = sendMsgBlockingQueue;
		NetMessageDispatch.getInstance().dispatch();
	}
}
