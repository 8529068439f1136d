/*
 * Request body carrying one long sync time, with a typed clone over CloneObject.
 */
package com.h3c.app.sdk.entity;

public class RouterSyncTimeReqEntity extends CloneObject {
    long syncTime;

    public long getSyncTime() {
        return this.syncTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public RouterSyncTimeReqEntity clone() {
        return (RouterSyncTimeReqEntity) super.clone();
    }
}
