/*
 * Holds one int repeater status, with a typed clone built on CloneObject.
 */
package com.h3c.app.sdk.entity;

public class RouterRepeaterStatus1114Entity extends CloneObject {
    /**
     * The field is public, so callers can read or write it without the accessors.
     */
    public int repeaterStatus;

    public int getRepeaterStatus() {
        return this.repeaterStatus;
    }

    public void setRepeaterStatus(int repeaterStatus) {
        this.repeaterStatus = repeaterStatus;
    }

    public RouterRepeaterStatus1114Entity clone() {
        return (RouterRepeaterStatus1114Entity) super.clone();
    }
}
