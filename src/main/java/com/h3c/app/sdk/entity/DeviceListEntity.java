/*
 * Holds a batch of device entities returned by a conditional query together with an end index, and
 * can produce a deep copy in which each device entity is cloned in turn.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.SDKKJLoger;

import java.util.ArrayList;
import java.util.List;

/**
 * 条件批量查询的终端列表
 */
public class DeviceListEntity extends CallResultEntity  {
	
	/**
	 * 截止序号
	 */
	private int endIndex;

	/**
	 * 家电设备列表
	 */
	private List<DeviceEntity> appliances;

	public DeviceListEntity() {
		super();
	}

	public List<DeviceEntity> getAppliances() {
		if(appliances == null) {
			appliances = appliances;
		}
		return appliances;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setAppliances(List<DeviceEntity> appliances) {
		this.appliances = appliances;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public DeviceListEntity(int endIndex, List<DeviceEntity> appliances) {
		super();
		this.endIndex = endIndex;
		this.appliances = appliances;
	}

	/**
	 * Starts from the superclass's field-by-field copy, so endIndex carries over, then replaces
	 * the shared list reference with a fresh ArrayList of cloned entries.
	 */
	@Override
	public DeviceListEntity clone() {
		DeviceListEntity tmpDeviceListEntity = null;
		try {
			tmpDeviceListEntity = (DeviceListEntity) super.clone();
			List<DeviceEntity> tmpAppliances = new ArrayList<DeviceEntity>();
			// A null or empty source list still gives the copy a new empty list; entries whose
			// clone returns null are dropped, so the copy can be shorter than the original.
			if (appliances != null && appliances.size() > 0)
			for (DeviceEntity entity : appliances) {
				DeviceEntity tmpAppliance = entity.clone();
				if (tmpAppliance != null) {
					tmpAppliances.add(tmpAppliance);
				}
			}
			tmpDeviceListEntity.setAppliances(tmpAppliances);
			
		} catch (CloneNotSupportedException e) {
			// On CloneNotSupportedException the failure is only logged and the method returns
			// null.
			SDKKJLoger.log(DeviceListEntity.class + " clone exception!");
		}
		return tmpDeviceListEntity;
	}

	public DeviceListEntity(List<DeviceEntity> appliances) {
		super();
		this.appliances = appliances;
	}

}
