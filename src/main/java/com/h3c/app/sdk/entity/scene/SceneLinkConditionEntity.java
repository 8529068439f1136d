/*
 * Holds a device list and count for a scene link condition, using the raw DeviceEntity type. clone
 * shallow-copies the fields, then gives the copy a new list of cloned devices; a null or empty
 * source list gives an empty list, devices whose clone is null are left out, and deviceNum is
 * copied unchanged, so it may not match the list size.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DeviceEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

public class SceneLinkConditionEntity extends CallResultEntity 
{
	// 设备个数
	private int deviceNum;
	
	// 设备列表
	private List<DeviceEntity> deviceList;

	public List<DeviceEntity> getDeviceList() 
	{
		return deviceList;
	}

	public int getDeviceNum() 
	{
		return deviceNum;
	}

	public void setDeviceList(List<DeviceEntity> deviceList) 
	{
		this.deviceList = deviceList;
	}

	public void setDeviceNum(int deviceNum) 
	{
		this.deviceNum = deviceNum;
	}
	
	/**
	 * Stores the caller's list itself, not a copy, and leaves deviceNum at 0.
	 */
	public SceneLinkConditionEntity(List<DeviceEntity> deviceList) 
	{
		this.deviceList = deviceList;
	}
	
	public SceneLinkConditionEntity() {}

	public SceneLinkConditionEntity clone()
	{
		SceneLinkConditionEntity tmp;
		try
		{
			tmp = (SceneLinkConditionEntity)super.clone();
		}
		catch ( CloneNotSupportedException e )
		{
			SDKKJLoger.log(SceneLinkConditionEntity.class + " clone exception!");
            return null;
		}
		
		tmp.deviceList = new ArrayList<DeviceEntity>();
		
		if (deviceList == null || deviceList.size() <= 0)
		{
			return tmp;
		}
		
		else 
		{
			for (DeviceEntity device : deviceList) 
			{
				DeviceEntity tmpDevice = device.clone();
				if(tmpDevice != null)
				{
					tmp.deviceList.add(tmpDevice);
				}
			}
			return tmp;
		}
	}
}
