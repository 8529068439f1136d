/*
 * Request that reboots one AP; its single string field carries the AP's identifier.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP设备重启实体
 **/
public class RouterAPManagerRebootEntity  extends CloneObject{
     String apReboot;//AP序列号

    /**
     * Copies the one field by hand into a fresh instance.
     */
    @Override
    protected Object clone() {
        RouterAPManagerRebootEntity entity = new RouterAPManagerRebootEntity();
        entity.apReboot = this.apReboot;

        return entity;
    }

    public String getApReboot() {
        return apReboot;
    }

    public void setApReboot(String apReboot) {
        this.apReboot = apReboot;
    }
}
