/*
 * Call-result entity carrying the parameters for fetching an infrared command code: device id,
 * port, element type, infrared port, key index and command type. It has only the default
 * constructor, so all six values are 0 until set.
 */
package com.h3c.app.sdk.entity.infrared;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 取指令code实体类
 * 
 * 
 */

public class CommandInfraredEntity extends CallResultEntity {

	private int devId;
	private int portNum;
	private int eleType;
	private int irPortNum;
	private int keyIndex;
	private int commandType;
	
	public int getDevId() {
		return devId;
	}

	public int getCommandType() {
		return commandType;
	}

	public int getEleType() {
		return eleType;
	}

	/**
	 * The accessor pair for irPortNum is spelled getIrportNum and setIrportNum, unlike
	 * getIrPortNum in InfraredDeviceEntity, so code moving this value between the two classes must
	 * use each spelling.
	 */
	public int getIrportNum() {
		return irPortNum;
	}

	public int getKeyIndex() {
		return keyIndex;
	}

	public int getPortNum() {
		return portNum;
	}

	public void setCommandType(int commandType) {
		this.commandType = commandType;
	}

	public void setDevId(int devId) {
		this.devId = devId;
	}
	public void setEleType(int eleType) {
		this.eleType = eleType;
	}

	public void setIrportNum(int irPortNum) {
		this.irPortNum = irPortNum;
	}

	public void setKeyIndex(int keyIndex) {
		this.keyIndex = keyIndex;
	}

	public void setPortNum(int portNum) {
		this.portNum = portNum;
	}
}
