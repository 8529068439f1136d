/*
 * Event holding a single name string, supplied through its only constructor.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * mesh设备名称更新事件
 */
public class MeshRouterNameUpdateEvent {

    public MeshRouterNameUpdateEvent(String name) {
        this.name = name;
    }

    public String name;
}
