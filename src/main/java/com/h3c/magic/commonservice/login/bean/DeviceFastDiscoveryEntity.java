/*
 * Describes one discovered device by serial number, IP, MAC, name, model, type and priority, all
 * in public fields. Equality and hash use sn only, and two null serials count as equal.
 */
package com.h3c.magic.commonservice.login.bean;

public class DeviceFastDiscoveryEntity {
    public String sn;
    public String ip;
    public int deviceType;
    public int priority;
    public String mac;
    public String deviceName;
    public String model;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceFastDiscoveryEntity)) {
            return false;
        }
        DeviceFastDiscoveryEntity that = (DeviceFastDiscoveryEntity) obj;
        return sn != null ? sn.equals(that.sn) : that.sn == null;
    }

    @Override
    public int hashCode() {
        return sn != null ? sn.hashCode() : 0;
    }
}
