/*
 * Holds a room's numeric group id and display name as a plain mutable pair, built either empty and
 * filled through the setters or all at once.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

/**
 * A room (device group) a smart device is put in.
 */
public class SmartDevRoomInfo {

    private int groupId;

    private String groupName;

    public SmartDevRoomInfo() {
    }

    /**
     * Sets both fields in one step; neither value is checked.
     */
    public SmartDevRoomInfo(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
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
}
