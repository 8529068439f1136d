/*
 * Event pairing a device ID with a device name, both strings set together by the only constructor
 * and publicly writable.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName DeviceNameUpdateEvent
 */
public class DeviceNameUpdateEvent {
    public String deviceId;
    public String deviceName;

    public DeviceNameUpdateEvent(String deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }
}
