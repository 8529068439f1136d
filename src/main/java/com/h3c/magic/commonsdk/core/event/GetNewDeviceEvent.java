/*
 * Event with no fields; subscribers react to its type, as it carries no data.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * 获取新设备通知
 */
public class GetNewDeviceEvent {
    public GetNewDeviceEvent() {
    }
}
