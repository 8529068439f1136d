/*
 * Call-result entity identifying an infrared device by device id, element type, brand and infrared
 * port. It is built by the four-argument constructor or by setters and copied by clone.
 */
package com.h3c.app.sdk.entity.infrared;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 红外设备实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class InfraredDeviceEntity extends CallResultEntity {

	private int devId;
	private int eleType;
	private int eleBrand;
	private int irPortNum;
	
	
	
	public int getDevId() {
		return devId;
	}


	public int getEleBrand() {
		return eleBrand;
	}


	/**
	 * Returns the int field boxed as an Integer, so the result is never null even though the type
	 * allows it.
	 */
	public Integer getEleType() {
		return eleType;
	}


	public int getIrPortNum() {
		return irPortNum;
	}
	public void setDevId(int devId) {
		this.devId = devId;
	}


	public void setEleBrand(int eleBrand) {
		this.eleBrand = eleBrand;
	}


	public void setEleType(int eleType) {
		this.eleType = eleType;
	}


	public void setIrPortNum(int irPortNum) {
		this.irPortNum = irPortNum;
	}


	public InfraredDeviceEntity(int devId, int eleType, int eleBrand,
			int irPortNum) {
		super();
		this.devId = devId;
		this.eleType = eleType;
		this.eleBrand = eleBrand;
		this.irPortNum = irPortNum;
	}


	public InfraredDeviceEntity() {
		super();
	}

	/**
	 * Makes a new instance and copies the four fields declared here one by one. It does not call
	 * super.clone, so this method sets nothing held by the superclass on the copy.
	 */
	@Override
	public InfraredDeviceEntity clone() {
		InfraredDeviceEntity temp = new InfraredDeviceEntity();
		temp.irPortNum = this.irPortNum;
		temp.devId = this.devId;
		temp.eleType = this.eleType;
		temp.eleBrand = this.eleBrand;
		return temp;
	}
}
