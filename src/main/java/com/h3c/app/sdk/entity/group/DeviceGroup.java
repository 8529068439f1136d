/*
 * Room group with an id and a name that can be copied through clone. The one-argument constructor
 * sets only groupId, leaving groupName null until setGroupName is called.
 */
package com.h3c.app.sdk.entity.group;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 设备分组（房间）
 */
public class DeviceGroup extends CallResultEntity {

    private int groupId;
    private String groupName;

    public DeviceGroup() {
    }

    public DeviceGroup(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public DeviceGroup clone() {
        try {
            // If the superclass refuses cloning, this logs the class name and returns null instead
            // of throwing, so callers must check the result.
            return (DeviceGroup) super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(DeviceGroup.class + " clone exception!");
            return null;
        }
    }
}
