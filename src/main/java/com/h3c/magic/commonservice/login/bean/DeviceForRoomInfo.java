/*
 * Holds a room's id, floor, code, capacity, name and status, together with a generic payload and
 * list-display fields: position, a selected flag and a label. Identity is the pair of floor and
 * roomId, and the code, name, payload and selection play no part in equals or hashCode. clone
 * makes a shallow copy, so the clone and the original share the same data object.
 */
package com.h3c.magic.commonservice.login.bean;

public class DeviceForRoomInfo<T> implements Cloneable {

    /**
     * 房间id
     */
    private int roomId;
    /**
     * 楼层
     */
    private int floor;
    /**
     * 房间编号
     */
    private String roomCode;
    /**
     * 容量编号
     */
    private int capacity;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 状态，1表示房间存在
     */
    private int status;

    /**
     * 真正的数据
     */
    public T data;
    /**
     * 索引
     */
    public int position;

    /**
     * 默认false
     */
    public boolean selected;

    /**
     * 显示的文本
     */
    public String label;

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void doNothing(String model) {

    }

    public int getFloor() {
        return floor;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * 房间编号
     */
    public String getRoomCode() {
        // roomCode holds the name of the device's room; capacity holds that room's group id.
        return roomCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        Class c = obj.getClass();
        // An exact class check means a subclass instance never equals this one; the type argument
        // T is erased, so payload types are not compared.
        if (DeviceForRoomInfo.class != c)
            return false;

        DeviceForRoomInfo roomInfo = (DeviceForRoomInfo) obj;
        if (this.floor != roomInfo.floor) {
            return false;
        }

        return this.roomId == roomInfo.roomId;
    }

    public boolean isActive() {
        // Only status 1 counts as active; any other value, including the default 0, is inactive.
        return status == 1;
    }

    public int getRoomId() {
        return roomId;
    }

    @Override
    public int hashCode() {
        // Combines the two fields that equals compares: roomId 5 on floor 2 hashes to 5 + 31 * 33
        // = 1028.
        return roomId + (31 * (floor + 31));
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public DeviceForRoomInfo clone() {
        try {
            return (DeviceForRoomInfo) super.clone();
        } catch (CloneNotSupportedException e) {

            // The class implements Cloneable, so Object.clone does not throw here and this branch
            // does not run.
            return null;
        }
    }

    public int getCapacity() {
        return capacity;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public T getData() {
        return data;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getLabel() {
        return label;
    }
}
