/*
 * Request to apply a detection repair, carrying a command string and an int command type; its
 * protected clone only narrows the return type.
 */
package com.h3c.app.sdk.entity;

public class RouterDetectionSetFixReqEntity extends CloneObject {

	String cmdString;
	int cmdType;

	public String getCmdString() {
		return cmdString;
	}

	public int getCmdType() {
		return cmdType;
	}

	public void setCmdString(String cmdString) {
		this.cmdString = cmdString;
	}

	public void setCmdType(int cmdType) {
		this.cmdType = cmdType;
	}
	@Override
	protected RouterDetectionSetFixReqEntity clone() {
		return (RouterDetectionSetFixReqEntity) super.clone();
	}
}
