/*
 * Event with no fields; subscribers react to its type, as it carries no data.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * 中心设备切换事件
 */
public class CenterDeviceChangeEvent {
    public CenterDeviceChangeEvent() {
    }
}
