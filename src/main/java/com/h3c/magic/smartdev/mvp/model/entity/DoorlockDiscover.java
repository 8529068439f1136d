/*
 * Mutable bean pairing a door lock's SDK info object with two integer codes, a lock type and a
 * control type; each field is set and read only through its plain accessors, with no checks.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

import com.h3c.app.sdk.entity.door.DoorlockInfoBase;

public class DoorlockDiscover {

    private  DoorlockInfoBase devInfo;
    private  int lockType;
    private  int ctrlType;

    public void setCtrlType(int ctrlType) {
        this.ctrlType = ctrlType;
    }

    public int getCtrlType() {

        return ctrlType;
    }

    public DoorlockInfoBase getDevInfo() {
        return devInfo;
    }

    public int getLockType() {
        return lockType;
    }

    public void setDevInfo(DoorlockInfoBase devInfo) {
        this.devInfo = devInfo;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }
}
