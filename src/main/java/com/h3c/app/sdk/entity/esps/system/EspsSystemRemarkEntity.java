/*
 * Holds a single remark string for the device.
 */
package com.h3c.app.sdk.entity.esps.system;

/**
 * 设置设备备注
 */
public class EspsSystemRemarkEntity {
    public String remark;
}
