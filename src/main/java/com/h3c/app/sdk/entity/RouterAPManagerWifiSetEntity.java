/*
 * Request that sets the channel and transmit power of both bands on one AP, identified by serial.
 * SSID and password are not part of it. All four radio values are plain ints with no range check.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP-Wifi配置信息设置实体（不含Wifi密码和SSID）
 **/
public class RouterAPManagerWifiSetEntity   extends CloneObject{
    String apSn;//AP序列号
    /**
     * Unset channel and power fields stay at the int default 0.
     */
    int wifi5GChannel;
    int wifi5GPower;
    int wifiChannel;
    int wifiPower;

    /**
     * Builds a new instance and copies all five fields by hand, so a new field must also be copied
     * here.
     */
    @Override
    protected Object clone() {
        RouterAPManagerWifiSetEntity entity = new RouterAPManagerWifiSetEntity();
        entity.apSn = this.apSn;
        entity.wifiChannel = this.wifiChannel;
        entity.wifi5GChannel = this.wifi5GChannel;
        entity.wifiPower = this.wifiPower;
        entity.wifi5GPower = this.wifi5GPower;
        return entity;
    }

    public String getApSn() {
        return apSn;
    }

    public int getWifi5GChannel() {
        return wifi5GChannel;
    }

    public int getWifi5GPower() {
        return wifi5GPower;
    }

    public int getWifiChannel() {
        return wifiChannel;
    }

    public int getWifiPower() {
        return wifiPower;
    }

    public void setApSn(String apSn) {
        this.apSn = apSn;
    }

    public void setWifi5GChannel(int wifi5GChannel) {
        this.wifi5GChannel = wifi5GChannel;
    }

    public void setWifi5GPower(int wifi5GPower) {
        this.wifi5GPower = wifi5GPower;
    }

    public void setWifiChannel(int wifiChannel) {
        this.wifiChannel = wifiChannel;
    }

    public void setWifiPower(int wifiPower) {
        this.wifiPower = wifiPower;
    }
}
