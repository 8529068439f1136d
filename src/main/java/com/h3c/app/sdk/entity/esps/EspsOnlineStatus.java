/*
 * One int field holding the device's online status value.
 */
package com.h3c.app.sdk.entity.esps;

/**
 * 设备是否在线
 */
public class EspsOnlineStatus {
    public int status;
}
