/*
 * Represents a room or group identified by an int groupId, with an optional name. equals and
 * hashCode use groupId only. clone builds a fresh instance without calling Object.clone.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class RoomEntity implements Serializable {

    private int groupId;

    private String groupName;

    public RoomEntity(int grouId) {
        groupId = grouId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || RoomEntity.class != obj.getClass())
            return false;
        RoomEntity entity = (RoomEntity) obj;
        return groupId == entity.groupId;
    }

    public int getGroupId() {
        return groupId;
    }


    public String getGroupName() {
        return groupName;
    }

    @Override
    public int hashCode() {
        // Returns groupId itself, so equal ids give equal hashes.
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public RoomEntity(int groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public RoomEntity() {
    }

    /**
     * Copies by hand, so the class needs no Cloneable and no exception can occur. Any new field
     * must be added here too, or copies will lose it.
     */
    @Override
    public RoomEntity clone() {
        RoomEntity entity = new RoomEntity();
        entity.groupId = groupId;
        entity.groupName = groupName;
        return entity;
    }

}
