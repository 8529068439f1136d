/*
 * Wraps a single int named getType, read and written through getGetType and setGetType; a new
 * instance holds 0.
 */
package com.h3c.app.sdk.entity;

public class RouterWifiEnvironmentReqEntity extends CloneObject {
    private int getType;

    public int getGetType() {
        return getType;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }
}
