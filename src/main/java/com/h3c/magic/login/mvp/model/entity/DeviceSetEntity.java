/*
 * Holds one row of the device settings list. Equality and hash code depend only on serialNumber,
 * so two entries with the same serial are equal even if their name, model, type or online state
 * differ.
 */
package com.h3c.magic.login.mvp.model.entity;

/**
 * 设备设置页设备信息
 */
public class DeviceSetEntity {
    /**
     * 设备名称
     */
    public String deviceName;

    /**
     * 设备sn
     */
    public String serialNumber;

    /**
     * 设备型号
     */
    public String deviceModel;

    /**
     * 设备类型
     */
    public int deviceType;

    /**
     * 是否在线
     */
    public boolean online;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceSetEntity)) {
            return false;
        }
        DeviceSetEntity that = (DeviceSetEntity) o;
        // Two null serial numbers count as equal, which matches hashCode mapping null to 0.
        if (serialNumber != null ? !serialNumber.equals(that.serialNumber)
                : that.serialNumber != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (serialNumber != null ? serialNumber.hashCode() : 0);
    }

}
