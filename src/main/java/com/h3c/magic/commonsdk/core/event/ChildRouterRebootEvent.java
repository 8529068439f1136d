/*
 * Event with no fields; subscribers react to its type, as it carries no data.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * 子路由设备重启
 */
public class ChildRouterRebootEvent {
    public ChildRouterRebootEvent() {
    }
}
