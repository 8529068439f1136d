/*
 * Event with three public fields and no constructor; senders set each field after creating it.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName SmartDevicePwdEvent
 */
public class SmartDevicePwdEvent {
    public boolean pwdChanged;
    public boolean pwdSet;
    public int pwdLevel;
}
