/*
 * Event with no fields; subscribers react to its type, as it carries no data.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * 中心设备修改密码事件
 */
public class CenterDevicePwdChangeEvent {
    public CenterDevicePwdChangeEvent() {
    }
}
