/*
 * Event with one boolean flag, false by default, set directly after construction since no
 * constructor takes it.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName GetBindedDeviceEvent
 */
public class GetBindedDeviceEvent {
    public boolean binded;
}
