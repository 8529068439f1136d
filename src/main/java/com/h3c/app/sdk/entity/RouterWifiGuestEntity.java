/*
 * Describes the guest network: how long it stays active and how much time remains, both in
 * minutes, its 2.4G and 5G names and states, and a password. clone returns a copy typed as this
 * class by casting the superclass result.
 */
package com.h3c.app.sdk.entity;

/**
 * 来宾网络设置
 */
public class RouterWifiGuestEntity extends CloneObject {

    /**
     * 有效时长（分钟）
     */
    private int activeDuration;
    /**
     * 剩余时间（分钟）
     */
    private int leftDuration;
    /**
     * 密码（当没密码刚配置来宾网络时会有该字段）
     */
    private String password;
    /**
     * 来宾网络对应的2.4G WIFI名称
     */
    private String wifiName;
    /**
     * 来宾网络对应的5G WIFI名称
     */
    private String wifiName5G;
    /**
     * 来宾网络对应的2.4G WIFI状态
     */
    private int wifiStatus;
    /**
     * 来宾网络对应的5G WIFI状态
     */
    private int wifiStatus5G;

    public int getActiveDuration() {
        return activeDuration;
    }

    /**
     * leftDuration is stored as given; nothing here keeps it at or below activeDuration.
     */
    public int getLeftDuration() {
        return leftDuration;
    }

    public String getPassword() {
        return password;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiName5G() {
        return wifiName5G;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public int getWifiStatus5G() {
        return wifiStatus5G;
    }

    public void setActiveDuration(int activeDuration) {
        this.activeDuration = activeDuration;
    }

    public void setLeftDuration(int leftDuration) {
        this.leftDuration = leftDuration;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiName5G(String wifiName5G) {
        this.wifiName5G = wifiName5G;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    public void setWifiStatus5G(int wifiStatus5G) {
        this.wifiStatus5G = wifiStatus5G;
    }

    /**
     * The cast relies on the superclass clone returning an instance of this class; every field is
     * an int or an immutable String, so the copy shares nothing that can change.
     */
    @Override
    public RouterWifiGuestEntity clone() {
        return (RouterWifiGuestEntity) super.clone();
    }
}
