/*
 * Request that turns the 2.4G and 5G Wi-Fi of one AP on or off. The nested enum gives the int
 * codes that the two status fields take. The same enum can also mark a band as unsupported.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：AP-Wifi开关
 **/
public class RouterAPManagerWifiSwitchEntity  extends CloneObject {
    String apSn;//AP序列号

    int wifi5GStatus;//5G启用/停用WIFI端口
    int wifiStatus;//启用/停用WIFI端口

    /**
     * Copies the serial and both status codes into a fresh instance; a new field needs a matching
     * line here.
     */
    @Override
    protected Object clone() {
        RouterAPManagerWifiSwitchEntity entity = new RouterAPManagerWifiSwitchEntity();
        entity.apSn = this.apSn;
        entity.wifiStatus = this.wifiStatus;
        entity.wifi5GStatus = this.wifi5GStatus;
        return entity;
    }

    public String getApSn() {
        return apSn;
    }

    public int getWifi5GStatus() {
        return wifi5GStatus;
    }

    public int getWifiStatus() {
        return wifiStatus;
    }

    public void setApSn(String apSn) {
        this.apSn = apSn;
    }

    public void setWifi5GStatus(int wifi5GStatus) {
        this.wifi5GStatus = wifi5GStatus;
    }

    public void setWifiStatus(int wifiStatus) {
        this.wifiStatus = wifiStatus;
    }

    /**
     * Codes differ from the LED enum at 3: here UNSUPPORT.getIndex() is 3, while in the LED entity
     * 3 means search mode. Store getIndex, not ordinal.
     */
    public enum statusTypeEnum{
        CLOES("关",1),//关
        OPEN("开",2),//开
        UNSUPPORT("不支持", 3);//不支持
        private String name;
        private int index;
        private statusTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }
        public int getIndex() {return index;};
        public String getName() {return name;};
    }
}
