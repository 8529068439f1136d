/*
 * Call-result entity holding a port number and an element type for a grouped device, filled by its
 * two-argument constructor or by setters; both start at 0 otherwise.
 */
package com.h3c.app.sdk.entity.group;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 分组设备实体类
 * 
 */
public class GroupDeviceEntity extends CallResultEntity {

	private int portNum;
	private int eleType;
	
	

	/**
	 * Stores both values as given, with no range check.
	 */
	public GroupDeviceEntity(int portNum, int eleType) {
		super();
		this.portNum = portNum;
		this.eleType = eleType;
	}

	public GroupDeviceEntity() {
		super();
	}
	
	public int getEleType() {
		return eleType;
	}

	public int getPortNum() {
		return portNum;
	}

	public void setEleType(int eleType) {
		this.eleType = eleType;
	}

	public void setPortNum(int portNum) {
		this.portNum = portNum;
	}
}
