/*
 * Room or group record holding an id, a name and a device count. Equality and hashing both use
 * groupId alone, so two rooms with the same id but different names or counts count as one element
 * in a HashSet or key.
 */
package com.h3c.magic.commonservice.login.bean;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private int groupId;
    private String groupName;
    private int deviceNum;

    public RoomInfo(){

    }

    public RoomInfo(int groupId){
        this.groupId=groupId;
    }

    public RoomInfo(int groupId,String groupName){
        this.groupId=groupId;
        this.groupName=groupName;
    }

    @Override
    public boolean equals(Object obj) {
        // 地址相等
        if (this == obj) {
            return true;
        }
        // 非空性：对于任意非空引用x，x.equals(null)应该返回false
        // 类型相同
        if (obj != null && RoomInfo.class == obj.getClass()) {
            RoomInfo other = (RoomInfo) obj;
            // 比较内容，判断是否相等
            return !(this.groupId != other.groupId);
        }
        return false;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * groupId alone, as equals compares groupId alone: groupId 3 gives 3 with any name.
     */
    @Override
    public int hashCode() {
        int hash = groupId;
        return hash;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public RoomInfo clone() {
        // Builds the copy through the no-argument constructor and setters rather than
        // super.clone(). The copy shares the same groupName String, which is immutable.
        RoomInfo roomInfo=new RoomInfo();
        roomInfo.setGroupId(groupId);
        roomInfo.setGroupName(groupName);
        roomInfo.setDeviceNum(deviceNum);
        return roomInfo;
    }
}
