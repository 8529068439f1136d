/*
 * Runs one background loop that takes JSON request strings from the caller's send queue, reads
 * requestType, parses the text again into the matching message class, and hands it to HttpManager
 * or WebsocketManager. NetInitialize.init starts the loop after both queues are set. HTTP results
 * travel back separately, through HttpManager's writes to the receive queue. The two GET types are
 * submitted to a cached pool, while POST, upload and websocket messages are handed over on the
 * loop thread itself. Messages with an unknown or missing type are dropped.
 */
package com.h3c.app.net;

import com.h3c.app.net.http.HttpManager;
import com.h3c.app.net.util.CommonUtils;
import com.h3c.app.net.util.GsonUtil;
import com.h3c.app.net.websocket.WebsocketManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * SDK与socket/http消息的发送和接收分发类
 */
public class NetMessageDispatch {
	/**
	 * Set on the first dispatch call, so later calls do not submit a second loop.
	 */
	private boolean runnig;

	// 消息的消费者，接收消息后立即分发，同时进行一些异常捕获和线程池分发处理等
	private ExecutorService dispatchService = Executors
			.newSingleThreadExecutor(new ThreadFactory() {

				// A non-daemon thread, so the blocked loop keeps the JVM alive.
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "Net Message Dispatch");
					thread.setDaemon(false);

					return thread;
				}
			});

	// 用线程池分发具体的请求
	private ExecutorService requestService = Executors.newCachedThreadPool();

	private NetMessageDispatch() {
	}

	/**
	 * Holder class: the singleton is created on the first getInstance call, and class
	 * initialisation guarantees a single instance.
	 */
	private static class SubNetMessage {
		private static final NetMessageDispatch INSTANCE = new NetMessageDispatch();
	}

	public static synchronized NetMessageDispatch getInstance() {
		return SubNetMessage.INSTANCE;
	}

	/**
	 * 启动消息分发，从发送队列中取出消息并按类型处理
	 * */
	public void dispatch() {
		if (!runnig) {
			this.runnig = true;

			dispatchService.submit(new Runnable() {

				public void run() {
					while (runnig) {
						try {
							// Blocks until the caller queues a message.
							String msg = NetInitialize.sendMsgQueue.take();
							if (CommonUtils.isNotBlank(msg)) {
								// Parses just the type first; the same text is parsed again below
								// into the concrete class, and this first pass ignores the extra
								// fields.
								MessageType messageType = GsonUtil
										.getInstance().fromJson(msg,
												MessageType.class);
								if (messageType != null
										&& "http-get"
												.equals(messageType.requestType)) {
									final HttpLikeGetMessage getMessage = GsonUtil
											.getInstance().fromJson(msg,
													HttpLikeGetMessage.class);
									if (getMessage != null) {
										// GET types are handed to the cached pool; the final
										// message variable is captured by the submitted task.
										requestService.submit(new Runnable() {
											public void run() {
												HttpManager.getInstance()
														.requestGet(
																getMessage.httpId,
																getMessage.url,
																getMessage.headers,
																getMessage.param,
																getMessage.timeout);
											}
										});
									}
								} else if (messageType != null
										&& "http-real-get"
												.equals(messageType.requestType)) {
									final HttpGetMessage getMessage = GsonUtil
											.getInstance().fromJson(msg,
													HttpGetMessage.class);
									if (getMessage != null) {
										requestService.submit(new Runnable() {
											public void run() {
												HttpManager.getInstance()
														.requestRealGet(
																getMessage.httpId,
																getMessage.url,
																getMessage.headers,
																getMessage.param,
																getMessage.timeout);
											}
										});
									}
								} else if (messageType != null
										&& "http-post-json"
												.equals(messageType.requestType)) {
									// Unlike the GET branches, this branch and the upload branches
									// call HttpManager on the loop thread; that call only builds
									// the request and enqueues it, so the loop does not wait for
									// the network round trip.
									HttpPostMessage postJsonMessage = GsonUtil
											.getInstance().fromJson(msg,
													HttpPostMessage.class);
									if (postJsonMessage != null) {
										HttpManager.getInstance()
												.requestPostJson(
														postJsonMessage.httpId,
														postJsonMessage.url,
														postJsonMessage.headers,
														postJsonMessage.body,
														postJsonMessage.timeout);
									}
								} else if (messageType != null
										&& "http-upload"
												.equals(messageType.requestType)) {
									HttpUploadMessage uploadMessage = GsonUtil
											.getInstance().fromJson(msg,
													HttpUploadMessage.class);
									if (uploadMessage != null) {
										HttpManager.getInstance().uploadFile(
												uploadMessage.httpId,
												uploadMessage.url,
												uploadMessage.param,
												uploadMessage.file,
												uploadMessage.fileName,
												uploadMessage.timeout);
									}
								} else if (messageType != null
										&& "http-upload-files"
												.equals(messageType.requestType)) {
									HttpUploadFilesMessage uploadFilesMessage = GsonUtil
											.getInstance().fromJson(msg,
													HttpUploadFilesMessage.class);
									if (uploadFilesMessage != null) {
										HttpManager.getInstance().uploadFiles(
												uploadFilesMessage.httpId,
												uploadFilesMessage.url,
												uploadFilesMessage.param,
												uploadFilesMessage.files,
												uploadFilesMessage.timeout);
									}
								} else if (messageType != null
										&& "websocket"
												.equals(messageType.requestType)) {
									// Websocket sends also run on the loop thread; any other
									// requestType value falls through, and the message is dropped.
									WebsocketMessage websocketMessage = GsonUtil
											.getInstance().fromJson(msg,
													WebsocketMessage.class);
									if (websocketMessage != null) {
										WebsocketManager.getInstance()
												.sendMessage(
														websocketMessage.wsKey,
														websocketMessage.message);
									}
								}
							}
						} catch (InterruptedException e) {
						} catch (Exception e) {
							// Malformed JSON or any other runtime error is printed, and the loop
							// goes on to the next message; an interrupt is swallowed above, and
							// the loop continues because runnig stays true.
							e.printStackTrace();
						}
					}
				}
			});
		}

	}

}
