/*
 * Event with an optional room ID; the no-argument constructor leaves roomId at its default of 0.
 */
package com.h3c.magic.commonsdk.core.event;

/**
 * @ClassName RoomManageEvent
 */
public class RoomManageEvent {
    public RoomManageEvent(int roomId) {
        this.roomId = roomId;
    }


    public RoomManageEvent() {
    }

    public int roomId;



}
