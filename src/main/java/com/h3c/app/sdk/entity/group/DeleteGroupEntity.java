/*
 * Carries the result of a group delete call: a list of DeviceGroup entries and a count stored
 * beside it. Both are set through the constructor or the setters, and groupNum is never derived
 * from or checked against the list size.
 */
package com.h3c.app.sdk.entity.group;

import com.h3c.app.sdk.entity.CallResultEntity;

import java.util.ArrayList;
import java.util.List;

public class DeleteGroupEntity extends CallResultEntity {
    /*
     * 分组id列表
     */
    private List<DeviceGroup> groupList = new ArrayList<>();
    /*
     * 组列表项数目
     */
    private int groupNum;

    public DeleteGroupEntity(int groupNum, List<DeviceGroup> groupList) {
        this.groupNum = groupNum;
        this.groupList = groupList;
    }

    public DeleteGroupEntity() {
    }

    public List<DeviceGroup> getGroupList() {
        return groupList;
    }
    public int getGroupNum() {
        return groupNum;
    }
    public void setGroupList(List<DeviceGroup> groupList) {
        this.groupList = groupList;
    }
    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }
}
