/*
 * Carries the LAN IP address and subnet mask as plain strings. Neither setter checks the format,
 * so any text set here is kept unchanged.
 */
package com.h3c.app.sdk.entity;

/**
 * LAN设置(1067)实体
 */
public class RouterLanSetEntity extends CloneObject {

    private String ipAddress;
    private String subnetMask;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
    }
}
