/*
 * Carries a list of device groups as a call result, adding one field to what CallResultEntity
 * holds; the list is stored and returned by reference, with no copying.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.entity.group.DeviceGroup;

import java.util.List;

/**
 * 设备群组列表
 */
public class DeviceGroupListEntity extends CallResultEntity {
    /**
     * 群组列表
     */
    private List<DeviceGroup>	groupList;

	public DeviceGroupListEntity() {
		super();
	}

	public List<DeviceGroup> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<DeviceGroup> groupList) {
		this.groupList = groupList;
	}

	public DeviceGroupListEntity(List<DeviceGroup> groupList) {
		super();
		this.groupList = groupList;
	}

}
