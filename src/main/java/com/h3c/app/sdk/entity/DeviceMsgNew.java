/*
 * Models one alarm message from a gateway, with type, time, content and status, whose identity for
 * equality and hashing is the pair of gateway serial number and message id; clone gives a shallow
 * copy.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

public class DeviceMsgNew extends CallResultEntity {

	private String gwSn;//当前网关sn号
    private String msgId;//唯一标识id
    private int msgType;//告警类型
    private String msgTime;//告警时间戳
    private String content;//告警内容描述
    private int status;//告警消息状态位
    
	/**
	 * Two messages are equal only when both are exactly DeviceMsgNew, so subclasses never match,
	 * and their gwSn and msgId agree, with null matching only null; type, time, content and status
	 * are ignored, so a message whose status changed still counts as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (DeviceMsgNew.class == (obj.getClass()))
			;
		else
			return false;
		DeviceMsgNew other = (DeviceMsgNew) obj;
		if (gwSn == null) {
			if (other.gwSn != null)
				return false;
		} else if (!gwSn.equals(other.gwSn))
			return false;
		if (msgId == null) {
			if (other.msgId != null)
				return false;
		} else if (!msgId.equals(other.msgId))
			return false;
		return true;
	}

	public String getContent() {
		return content;
	}

	public String getGwSn() {
		return gwSn;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Combines only gwSn and msgId, each null counting as 0, which keeps it consistent with
	 * equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((gwSn == null) ? 0 : gwSn.hashCode());
		result = prime * result + ((msgId == null) ? 0 : msgId.hashCode());
		return result;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGwSn(String gwSn) {
		this.gwSn = gwSn;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * A shallow copy is enough because every field is a String or an int; on failure it logs and
	 * returns null.
	 */
	@Override
	public DeviceMsgNew clone() {
		try {
			return (DeviceMsgNew) super.clone();
		} catch (CloneNotSupportedException e) {
			SDKKJLoger.log(DeviceMsgNew.class + " clone exception!");
		}
		return null;
	}
	
}
