/*
 * Holds a wireless environment report: the router's own channel, two int indicators for quality
 * and interference, and a list of interference sources. Each source is described by its channel,
 * MAC, SSID and signal strength. Unlike most entities in this package it does not override clone,
 * so it has no copy logic of its own.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterWifiEnvironmentRspEntity extends CloneObject {

    /**
     * Null until set; the getter returns the stored list itself, so changing that list changes
     * this entity.
     */
    private List<InterferenceSrcList> interferenceSrcList;
    private int wifiChannel;
    /**
     * Plain ints with no enum or range check here, left at 0 when unset.
     */
    private int wifiEnvQuality;
    private int wifiInterferenceSrc;

    public List<InterferenceSrcList> getInterferenceSrcList() { return this.interferenceSrcList; }
    public int getWifiChannel() { return this.wifiChannel; }
    public int getWifiEnvQuality() { return this.wifiEnvQuality; }
    public int getWifiInterferenceSrc() { return this.wifiInterferenceSrc; }

    public void setInterferenceSrcList(List<InterferenceSrcList> interferenceSrcList) {
        this.interferenceSrcList = interferenceSrcList;
    }

    public void setWifiChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public void setWifiEnvQuality(int wifiEnvQuality) {
        this.wifiEnvQuality = wifiEnvQuality;
    }

    public void setWifiInterferenceSrc(int wifiInterferenceSrc) {
        this.wifiInterferenceSrc = wifiInterferenceSrc;
    }

    /**
     * 附加响应字段
     */
    public static class InterferenceSrcList extends CloneObject {

        /**
         * The nested class is static, so list elements need no outer instance, and this
         * wifiChannel is separate from the outer field of the same name.
         */
        private int wifiChannel; // 路由器信道
        private String wifiMac; // 路由器WiFi Mac
        private String wifiName; // 路由器SSID
        private int wifiRssi; // 路由器信号强度

        public int getWifiChannel() { return this.wifiChannel; }
        public String getWifiMac() { return this.wifiMac; }
        public String getWifiName() { return this.wifiName; }
        public int getWifiRssi() { return this.wifiRssi; }

        public void setWifiChannel(int wifiChannel) {
            this.wifiChannel = wifiChannel;
        }

        public void setWifiMac(String wifiMac) {
            this.wifiMac = wifiMac;
        }

        public void setWifiName(String wifiName) {
            this.wifiName = wifiName;
        }

        public void setWifiRssi(int wifiRssi) {
            this.wifiRssi = wifiRssi;
        }
    }
}
