/*
 * Request carrying an add mode and the MAC of the mesh child it refers to, with public fields and
 * matching accessors. It has no clone override, so copying is whatever CloneObject provides.
 */
package com.h3c.app.sdk.entity;

/**
 * 设置易商mesh子设备添加设置 请求实体类
 *
 */
public class RouterMeshAdd1082ReqEntity extends CloneObject {

    public int addMode; //0：终止操作 ；1：开始添加子设备，2~：添加mesh子设备
    public String macAddress;//mesh子设备MAC地址

    public int getAddMode() {
        return addMode;
    }
    public String getMacAddress() {
        return macAddress;
    }
    public void setAddMode(int addMode) {
        this.addMode = addMode;
    }
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
