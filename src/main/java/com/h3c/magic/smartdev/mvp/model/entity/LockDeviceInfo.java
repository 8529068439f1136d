/*
 * Serializable record whose public fields (rssi, gwSn, versions, ssid, mac, canUpgrade and others)
 * are read and written directly, with no accessors.
 */
package com.h3c.magic.smartdev.mvp.model.entity;

import java.io.Serializable;

public class LockDeviceInfo implements Serializable {
    public int rssi;
    public String gwSn;
    public String typeName;
    public String version;
    public String mcuVersion;
    public String ssid;
    public String mac;
    public boolean canUpgrade;
}
