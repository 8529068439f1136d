/*
 * Builds the JSON text sent to a gateway over the shared websocket and queues it for delivery.
 * request turns HttpParams into a partial JSON object via wsMsgBuilder, closes it with a
 * forwardType code chosen by the message type, and checks the connection. It then wraps the text
 * in a WebsocketMessageBody with a fresh task id and hands a WebsocketMessage to SendMsgManager.
 * openCloudRemotePush and requestHeartbeat follow the same id, timeout and queue steps with other
 * operation types, and all three share the static sendWsMsgIndex counter that supplies the last
 * four characters of every task id.
 */
package com.h3c.app.sdk.msg;

import com.h3c.app.net.websocket.IWebsocketStatus;
import com.h3c.app.net.websocket.WebsocketStatusEnum;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Package: com.h3c.app.sdk.msg
 * @ClassName: WebsocketRequest
 * @Description: 发送消息体Builder
 */
public class WebsocketRequest {
	/**
	 * Private, so the only instance is the one held by SubWebsocketReq.
	 */
	private WebsocketRequest() {
	}

	/**
	 * Holder class: its static field is created when getInstance first reads it, giving one lazily
	 * built instance.
	 */
	private static class SubWebsocketReq {
		private static WebsocketRequest websocketRequest = new WebsocketRequest();
	}

	public static synchronized WebsocketRequest getInstance() {
		return SubWebsocketReq.websocketRequest;
	}

	/**
	 * Left-pads a non-negative index to four digits, e.g. 7 gives "0007", 42 gives "0042" and 123
	 * gives "0123". Values of 1000 and above are returned unpadded, so the counter's range of 1 to
	 * 9999 always yields four characters.
	 */
	private static String switchIndexToStr(int index) {
		if (index / 10 == 0) {
			return "000" + index;
		} else if (index / 100 == 0) {
			return "00" + index;
		} else if (index / 1000 == 0) {
			return "0" + index;
		}
		return "" + index;
	}

	/**
	 * 消息Id, 自定义
	 */
	public static AtomicInteger sendWsMsgIndex = new AtomicInteger(0);

	/**
	 * 消息体拼接
	 */
	private String wsMsgBuilder(HttpParams params) {
		// The result is left open: it starts with "{" and every pair ends in a comma, so callers
		// must append a final pair and the closing brace, as request does with forwardType. With
		// null or empty params it is just "{".
		String msg = "{";
		if (params != null) {
			if (params.getStrMap().size() > 0) {
				Set<String> keys = params.getStrMap().keySet();
				for (String key : keys) {
					// These two values are inserted without quotes, so they must already be JSON
					// text. Other string values are written as escaped JSON strings.
					if ("command".equals(key) || "appliances".equals(key)) {
						String value = params.getStrMap().get(key);
						msg = msg + "\"" + key + "\":" + value + ",";
					} else {
						// Gson writes the value as a quoted, escaped JSON string; a null map value
						// becomes the text "null" in quotes through String.valueOf.
						msg = msg + "\"" + key + "\":" + GsonUtil.getGson().toJson(String.valueOf(params.getStrMap().get(key))) + ",";
					}
				}
			}
			// Integer-map values are appended as their plain text, so they appear as JSON numbers.
			if (params.getIntMap().size() > 0) {
				Set<String> keys = params.getIntMap().keySet();
				for (String key : keys) {
					msg = msg + "\"" + key + "\":" + params.getIntMap().get(key) + ",";
				}
			}
		}
		return msg;
	}

	/**
	 * 发送命令
	 * 
	 * @param url
	 *            地址
	 * @param type
	 *            消息类型
	 * @param userName
	 *            用户名
	 * @param gwSn
	 *            网关sn
	 * @param params
	 *            消息体参数
	 * @param timeout
	 *            超时时间
	 * @param callBack
	 *            接收消息回调
	 */
	public void request(String url, SendRequestMsgType type, String userName, String gwSn, HttpParams params, int timeout, CallBack callBack) {
		// Returns without calling callBack, so a null type or null params gives the caller no
		// failure signal.
		if (type == null || params == null) {
			return;
		}
		// 获得消息体，按type类型拼接
		String msgBodyStr = null;
		Map<String, String> messageMap = new HashMap<>();
		// Each case closes the body with its own forwardType number, and some types share one
		// number: GET_DHACCOUNT and SET_DHACCOUNT both send 19, and GET_GROUPS and GET_GROUP_BY_ID
		// both send 31.
		switch (type) {
		// --------------------------------------------设备功能---------------------------------------//
		/** 获得设备列表 */
		case GET_DEVICES_BY_TYPE: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":0}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case GET_DEVICES_BY_PORTNUM: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":0}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 修改设备名称 */
		case MOD_DEVNAME: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":1}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 发送控制命令 */
		case SEND_COMMAND: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":2}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case AP_JOIN: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":3}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 验证网关密码是否正确 */
		case CHECK_GWPWD: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":4}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 修改网关名称 */
		case MOD_GWNAME: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":5}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 删除设备 */
		case DEL_DEVICE: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":6}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 是否接收告警 */
		case NEED_ALARM: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":16}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 发送应用状态 */
		case SEND_APP_STATUS: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":17}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 设置红外转发器 */
		case SET_RED_TRANSPONDER: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":18}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 设置\获取DH账号 */
		case GET_DHACCOUNT:
		case SET_DHACCOUNT: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":19}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 下发路由配置信息(新版) */
		case ROUTER_CONFIG_NEW: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":21}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		/** 获取网关默认配置信息(新版) */
		case GET_GWDEF_CFG: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":20}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		// --------------------------------------------场景管理---------------------------------------//
		/** 设置场景 */
		case SCENE_SET: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":13}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		// --------------------------------------------网关管理---------------------------------------//
		/** 获取网关能力集 */
		case GET_GWCAPABILITY: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":14}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		// --------------------------------------------分组管理 ---------------------------------------//
		/** 获取编组列表 */
		case GET_GROUPS:
		case GET_GROUP_BY_ID: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":31}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case ADD_GROUP:
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":27}";
			messageMap.put("message", msgBodyStr);
			break;
		case DELETE_GROUP:
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":29}";
			messageMap.put("message", msgBodyStr);
			break;
		case MODIFY_GROUP_NAME:
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":28}";
			messageMap.put("message", msgBodyStr);
			break;
		case MODIFY_GROUP_DEVICE:
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":30}";
			messageMap.put("message", msgBodyStr);
			break;
		// --------------------------------------------遥控器 ---------------------------------------//
		case GET_DEVICE_CODE:
		case SEND_DEVICE_CODE:
			// Remote-control code types are refused here with RET_FAILED before any body is built,
			// so nothing is queued.
			if (callBack != null) {
				callBack.onFailure(RetCodeEnum.RET_FAILED.getRetCode(), "不支持远程");
			}
			return;
		// --------------------------------------------门锁 -----------------------------------------//
		case GET_LOCK_OPEN_LOGS: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":40}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case GET_LOCK_ALARM_LOGS: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":41}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case GET_LOCK_PWD: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":42}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case CREATE_LOCK_PWD: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":43}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		case DELETE_LOCK_PWD: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":44}";
			messageMap.put("message", msgBodyStr);
		}
			break;
		// --------------------------------------------Magic系列 ---------------------------------------//
		/** 获取绑定的设备信息 */
		case MAGIC_GET_BINDED_DEVICEINFO: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":105}";
		}
			break;
		case MAGIC_WAKEUP_DEVICE: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":106}";
		}
			break;
		// --------------------------------------------路由器验证校验 ---------------------------------------//
		case GET_ROUTERPWD_SYNCFLAG: {
			msgBodyStr = wsMsgBuilder(params) + "\"forwardType\":104}";
		}
			break;
		// Types with no case get an empty body, which the check below drops silently with no
		// callback.
		default:
			msgBodyStr = "";
			break;
		}
		// 空消息不发送
		if (CommonUtils.isNullOrEmpty(msgBodyStr)) {
			return;
		}

		// These three types are queued even when the websocket is not reported as connected.
		if (type == SendRequestMsgType.CHECK_GWPWD || type == SendRequestMsgType.GET_GWDEF_CFG || type == SendRequestMsgType.GET_ROUTERPWD_SYNCFLAG) {
			// 不判断长连接
		} else {
			// Websocket是否可连接
			IWebsocketStatus websocket = WebsocketUtil.getWebsocket(SDKManager.getSocketUrl());
			// The status is read from the socket registered under SDKManager.getSocketUrl(), not
			// from the url argument. Anything but CONNECTED, including a null socket or a null
			// status, fails the call with RET_WEBSOCKET_NOT_CONNECTED.
			if (websocket != null && websocket.getWebsocketStatus() != null && websocket.getWebsocketStatus() == WebsocketStatusEnum.CONNECTED) {
			} else {
				if (callBack != null) {
					callBack.onFailure(RetCodeEnum.RET_WEBSOCKET_NOT_CONNECTED.getRetCode(), "");
				}
				return;
			}
		}
		// Advances the shared counter and wraps it: at 9999 or more it restarts at 1. So a counter
		// at 9998 makes the next id end in 9999, and the one after that ends in 0001.
		if (sendWsMsgIndex.get() >= 9999) {
			sendWsMsgIndex.set(1);
		} else {
			sendWsMsgIndex.incrementAndGet();
		}
		// The task id is CommonUtils.randomString(12) followed by the four-digit counter, e.g. a
		// counter of 42 gives the suffix "0042". The same id goes into the body and into the
		// WebsocketMessage.
		String taskId = CommonUtils.randomString(12) + switchIndexToStr(sendWsMsgIndex.get());
		WebsocketMessageBody body = new WebsocketMessageBody();
		body.setDeviceType(1);
		body.setGwSn(gwSn);
		body.setMessage(msgBodyStr);
		// The body is sent as a forwarding message, and the built JSON object travels as the
		// message string inside it, so Gson serialises it again as an escaped string.
		body.setOptType(WebsocketMessageBody.SendTypeEnum.FORWARD_MSG.getIndex());
		body.setTaskId(taskId);
		body.setUserName(userName);
		String requestJsonString = GsonUtil.getGson().toJson(body);
		// 消息超时时间设置，默认5s超时
		int msgTimeout = (timeout <= 0 ? TIME_OUT : timeout);
		Message message = new WebsocketMessage(url, requestJsonString, taskId, msgTimeout);
		message.callBack = callBack;
		// Sending is asynchronous: the callback is attached to the queued message and this method
		// returns before any reply arrives.
		SendMsgManager.getInstance().add(message);
	}

	/**
	 * Magic 开启远程推送
	 * 
	 * @param userName
	 *            云之间userName
	 * @param timeout
	 *            超时时间（ms）
	 * @param callBack
	 *            回调消息
	 */
	public void openCloudRemotePush(String url, String userName, int timeout, CallBack callBack) {
		// Websocket是否可连接
		IWebsocketStatus websocket = WebsocketUtil.getWebsocket(SDKManager.getSocketUrl());
		// Same connection check as request, with no exempt types.
		if (websocket != null && websocket.getWebsocketStatus() != null && websocket.getWebsocketStatus() == WebsocketStatusEnum.CONNECTED) {
		} else {
			if (callBack != null) {
				callBack.onFailure(RetCodeEnum.RET_WEBSOCKET_NOT_CONNECTED.getRetCode(), "");
			}
			return;
		}
		if (sendWsMsgIndex.get() >= 9999) {
			sendWsMsgIndex.set(1);
		} else {
			sendWsMsgIndex.incrementAndGet();
		}
		String taskId = CommonUtils.randomString(12) + switchIndexToStr(sendWsMsgIndex.get());
		WebsocketMessageBody body = new WebsocketMessageBody();
		body.setDeviceType(1);
		// Only device type, operation type, task id and user name are set; no gateway serial or
		// message text is sent for this operation.
		body.setOptType(WebsocketMessageBody.SendTypeEnum.NOTIFY_SERVER_CUR_GWSN_MAGIC.getIndex());
		body.setTaskId(taskId);
		body.setUserName(userName);
		String msg = GsonUtil.getGson().toJson(body);
		// 消息超时时间设置，默认5s超时
		int msgTimeout = (timeout <= 0 ? TIME_OUT : timeout);
		Message message = new WebsocketMessage(url, msg, taskId, msgTimeout);
		message.callBack = callBack;
		SendMsgManager.getInstance().add(message);
	}

	/**
	 * Default timeout in milliseconds, used when a caller passes zero or less.
	 */
	public static final int TIME_OUT = 5000;

	/**
	 * 心跳消息
	 * 
	 * @param timeout
	 *            超时时间
	 * @param callBack
	 *            接收消息回调
	 */
	public void requestHeartbeat(String url, int timeout, CallBack callBack) {
		// Heartbeats skip the connection check and go straight to the queue after taking the next
		// counter value.
		if (sendWsMsgIndex.get() >= 9999) {
			sendWsMsgIndex.set(1);
		} else {
			sendWsMsgIndex.incrementAndGet();
		}
		String taskId = CommonUtils.randomString(12) + switchIndexToStr(sendWsMsgIndex.get());
		// The heartbeat task id is recorded in ReceiveHeartbeatMsgDo before the message is queued.
		ReceiveHeartbeatMsgDo.getInstance().setHeartUniqueTaskId(taskId);
		WebsocketMessageBody body = new WebsocketMessageBody();
		body.setOptType(WebsocketMessageBody.SendTypeEnum.HEART_MSG.getIndex());
		// The heartbeat body carries only its operation type; the task id travels with the
		// WebsocketMessage, not in this JSON.
		String messageString = GsonUtil.getGson().toJson(body);
		// 消息超时时间设置，默认5s超时
		int msgTimeout = (timeout <= 0 ? TIME_OUT : timeout);
		Message message = new WebsocketMessage(url, messageString, taskId, msgTimeout);
		message.callBack = callBack;
		SendMsgManager.getInstance().add(message);
	}
}
