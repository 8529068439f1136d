/*
 * Receives the gateway's WebSocket push traffic and routes it. Text frames are parsed into
 * ReceivedMessageEntity; alarm or device-update messages are queued in pushMsgList for a separate
 * consumer, and heartbeat replies are reported to the connect thread. Open and close events are
 * forwarded to the same thread so it can track the link state.
 */
package com.h3c.app.sdk.http;

import com.h3c.app.sdk.util.GsonUtil;
import com.h3c.app.sdk.util.SDKKJLoger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 局域网模式推送消息转发
 *
 */
public class LocalPushMsgHandler extends WebSocketListener
{
    private LocalPushConnectThread lpcTh;
    
	/**
	 * Queue handed out by getPushMsgList to the consumer thread that LocalPushService starts.
	 */
	private IMessageOp<ReceivedMessageEntity> pushMsgList = new ConcurrentLinkedList<ReceivedMessageEntity>();
    
	public LocalPushConnectThread getLpcTh()
	{
		return lpcTh;
	}

	public void setLpcTh(LocalPushConnectThread lpcTh)
	{
		this.lpcTh = lpcTh;
	}
	
	public IMessageOp<ReceivedMessageEntity> getPushMsgList()
	{
		return pushMsgList;
	}

	@Override
	public void onClosed(WebSocket webSocket, int code, String reason)
	{
		super.onClosed(webSocket, code, reason);
		// lpcTh is set only after the connect thread starts, so a callback arriving while it is
		// still null is only logged.
		if (lpcTh != null)
		{
			lpcTh.reConnect();
		}
		SDKKJLoger.log("[LocalPushMsgHandler onClose] connect lost");
	}

	@Override
	public void onClosing(WebSocket webSocket, int code, String reason)
	{
		super.onClosing(webSocket, code, reason);
	}

	@Override
	public void onFailure(WebSocket webSocket, Throwable t, Response response)
	{
		super.onFailure(webSocket, t, response);
	}

	@Override
	public void onMessage(WebSocket webSocket, String text)
	{
		super.onMessage(webSocket, text);
        ReceivedMessageEntity centrumMessage = null;
		try
		{
			centrumMessage = GsonUtil.getGson().fromJson(text, ReceivedMessageEntity.class);
			// Messages with any other optType are dropped, and frames that fail to parse end in
			// the empty catch.
			if (centrumMessage != null && centrumMessage.getOptType() == ReceivedMessageEntity.ReceiveTypeEnum.ALARM_OR_DEVUPDATE_MSG.getIndex())
			{
				pushMsgList.addMessage(centrumMessage);
			}
			else if (centrumMessage != null && centrumMessage.getOptType() == ReceivedMessageEntity.ReceiveTypeEnum.HEART_MSG.getIndex())
			{
				if (lpcTh != null)
				{
					// Resets the thread's exit counter as well as its heartbeat clock.
					lpcTh.setLastedHeartTime(System.currentTimeMillis());
				}
			}
		}
		catch (Exception e)
		{
		}     
	}

	@Override
	public void onMessage(WebSocket webSocket, ByteString bytes)
	{
		super.onMessage(webSocket, bytes);
	}

	@Override
	public void onOpen(WebSocket webSocket, Response response)
	{
		super.onOpen(webSocket, response);
		SDKKJLoger.log("[LocalPushMsgHandler onOpen]");
		if (lpcTh != null)
		{
			lpcTh.pushInit();
		}
	}
}
