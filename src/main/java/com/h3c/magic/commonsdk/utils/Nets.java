/*
 * Holds the network string and the mask-field string that getNetInfo fills; setIp accepts an
 * argument but keeps nothing.
 */
package com.h3c.magic.commonsdk.utils;

public class Nets {
    private String network;// 子网地址
    private String mask;

    public String getMask() {
        return mask;
    }

    public String getNetwork() {
        return network;
    }

    public void setIp(String ip) {
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }
}
