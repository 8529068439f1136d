/*
 * Event with one boolean moving flag, false by default and set after construction.
 */
package com.h3c.magic.commonsdk.core.event;

public class UpdateMoveStatusEvent {
    public boolean moving;
}
