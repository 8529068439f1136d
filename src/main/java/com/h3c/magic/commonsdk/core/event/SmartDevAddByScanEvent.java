package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName SmartDevAddByScanEvent
 * @Description 通知已扫描到新设备事件
 */
public class SmartDevAddByScanEvent {
    public SmartDevAddByScanEvent() {
    }
}
