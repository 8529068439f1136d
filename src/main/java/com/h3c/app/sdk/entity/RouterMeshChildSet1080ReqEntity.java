/*
 * Request that changes one mesh child's settings, keyed by its MAC: a name, on/off flags for the
 * main and 5G Wi-Fi, and a power value for each. The fields are public and also reached through
 * getters and setters, so both routes change the same state.
 */
package com.h3c.app.sdk.entity;

/**
 * 设置易商mesh子设备信息 请求实体类
 *
 */
public class RouterMeshChildSet1080ReqEntity extends CloneObject {

    public String routeMac; //mesh子设备mac地址
    public String routeName; //mesh子设备名称
    public int wifiStatus;//mesh wifi状态，0：关闭 1：打开
    public int wifi5GStatus;//mesh 5G wifi状态，0：关闭 1：打开
    /**
     * Neither wifiPower nor wifi5GPower is range-checked here, and both stay 0 until set.
     */
    public int wifiPower;//功率
    public int wifi5GPower;

    public String getRouteMac() {
        return routeMac;
    }
    public String getRouteName() {
        return routeName;
    }
    public int getWifi5GPower() {
        return wifi5GPower;
    }
    public int getWifi5GStatus() {
        return wifi5GStatus;
    }
    public int getWifiPower() {
        return wifiPower;
    }
    public int getWifiStatus() {
        return wifiStatus;
    }
    public void setRouteMac(String routeMac) {
        this.routeMac = routeMac;
    }
    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }
    public void setWifi5GPower(int wifi5GPower) {
        this.wifi5GPower = wifi5GPower;
    }
    public void setWifi5GStatus(int wifi5GStatus) {
        this.wifi5GStatus = wifi5GStatus;
    }
    public void setWifiPower(int wifiPower) {
        this.wifiPower = wifiPower;
    }
    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

}
