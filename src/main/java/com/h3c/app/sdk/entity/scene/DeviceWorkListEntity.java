/*
 * Generic result holding a list of DeviceEntity<T> and a device count. clone shallow-copies the
 * fields, then swaps in a new list filled with each device's own clone, so the copy's list and its
 * elements are separate objects from the original's; deviceNum is copied unchanged.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CloneObject;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

public class DeviceWorkListEntity<T extends CloneObject> extends CallResultEntity
{
	private int deviceNum;
	private List<DeviceEntity<T>> deviceList;

	public List<DeviceEntity<T>> getDeviceList() {
		return deviceList;
	}

	public int getDeviceNum() {
		return deviceNum;
	}

	public void setDeviceList(List<DeviceEntity<T>> deviceList) {
		this.deviceList = deviceList;
	}

	public void setDeviceNum(int deviceNum) {
		this.deviceNum = deviceNum;
	}
	
	public DeviceWorkListEntity(List<DeviceEntity<T>> deviceList) 
	{
		this.deviceList = deviceList;
	}
	
	public DeviceWorkListEntity() {}

	/**
	 * Because of erasure, the cast from super.clone cannot check the type argument T at runtime,
	 * hence the suppressed warning.
	 */
	@SuppressWarnings("unchecked")
	public DeviceWorkListEntity<T> clone()
	{
		DeviceWorkListEntity<T> tmp = null;
		try
		{
			tmp = (DeviceWorkListEntity<T>)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			SDKKJLoger.log(DeviceWorkListEntity.class + " clone exception!");
            return null;
		}
		
		// Devices whose clone returns null are dropped; a null or empty source list gives an
		// empty, non-null list.
		List<DeviceEntity<T>> aryTmp = new ArrayList<DeviceEntity<T>>();
		if (deviceList != null && deviceList.size() > 0) 
		{
			for (DeviceEntity<T> deviceEntity : deviceList) 
			{
				DeviceEntity<T> tmpDevice = deviceEntity.clone();
				if (tmpDevice != null) 
				{
					aryTmp.add(tmpDevice);
				}
			}
		}
		
		tmp.setDeviceList(aryTmp);
		return tmp;
	}
	
}
