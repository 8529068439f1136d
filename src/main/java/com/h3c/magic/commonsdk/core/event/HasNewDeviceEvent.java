/*
 * Event carrying a set of device IDs and a count; the count's initializer of 1 is always
 * overwritten, since the only constructor assigns it.
 */
package com.h3c.magic.commonsdk.core.event;

import java.util.Set;

/**
 * @ClassName HasNewDeviceEvent
 */
public class HasNewDeviceEvent {
    public Set<String> deviceIds;

    public int newDeviceCount = 1;

    public HasNewDeviceEvent(Set<String> deviceIds, int newDeviceCount){
        this.deviceIds = deviceIds;
        this.newDeviceCount = newDeviceCount;
    }
}
