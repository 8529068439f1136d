/*
 * Mutable public-field row describing one gateway in the device manager list, filled by
 * DeviceManagerPresenter from bound-device data. Identity rests on gwSn alone, so equals and
 * hashCode ignore every other field.
 */
package com.h3c.magic.app.mvp.model.entity;

public class DeviceManagerEntity {
    public String gwSn;
    public String gwName;
    public String typeName;
    public boolean selected;
    public boolean binded;
    public boolean online;
    public boolean supportSmartManage;
    public int roomCount;
    public boolean specialDevice;
    public int reserved;
    /** 分享状态 */
    public int shareStatus;
    /** 邀请人名称 */
    public String inviterName;
    public int bindCount;

    public DeviceManagerEntity() {

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceManagerEntity)) {
            return false;
        }
        DeviceManagerEntity module = (DeviceManagerEntity) obj;
        // Null-safe comparison: two entries with null gwSn are equal, and two with the same serial
        // but different names or counts are also equal.
        return gwSn != null ? gwSn.equals(module.gwSn) : module.gwSn == null;
    }

    @Override
    public int hashCode() {
        return gwSn != null ? gwSn.hashCode() : 0;
    }
}
