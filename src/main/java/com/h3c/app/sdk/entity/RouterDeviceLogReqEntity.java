/*
 * Holds two ints, a log start index and a requested count, which stay 0 until set. There is no
 * clone override, so copying comes from CloneObject.
 */
package com.h3c.app.sdk.entity;

public class RouterDeviceLogReqEntity extends CloneObject {
	private int logStartIndex;

	private int reqCnt;

	public int getLogStartIndex() {
		return logStartIndex;
	}

	public int getReqCnt() {
		return reqCnt;
	}

	public void setLogStartIndex(int logStartIndex) {
		this.logStartIndex = logStartIndex;
	}

	public void setReqCnt(int reqCnt) {
		this.reqCnt = reqCnt;
	}
}
