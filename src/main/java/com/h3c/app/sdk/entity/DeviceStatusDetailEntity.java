/*
 * Holds a device's online flag, last state time and a return code in public fields.
 */
package com.h3c.app.sdk.entity;

/**
 *
 * 代表设备的详细状态实体类
 */
public class DeviceStatusDetailEntity extends CallResultEntity {
    public int retCode;
    /**
     * 设备是否在线
     */
    public int online;
    /**
     * 上一次状态的时间
     */
    public String lastOptTime;
}
