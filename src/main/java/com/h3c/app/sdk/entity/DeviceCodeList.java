/*
 * Wraps the list of DeviceCode items returned for a cloud device-type query. The list is stored by
 * reference and not copied, and after the no-argument constructor it stays null until set.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/** 获取云端设备类型列表 返回值
 * 
 *
 */
public class DeviceCodeList extends CallResultEntity{
	
	/** 云端设备类型列表 */
	private List<DeviceCode> appliances;
	
	public DeviceCodeList(){}
	
	public List<DeviceCode> getAppliances() {
		return appliances;
	}

	public void setAppliances(List<DeviceCode> appliances) {
		this.appliances = appliances;
	}

	public DeviceCodeList(List<DeviceCode> appliances){
		this.appliances = appliances;
	}
}
