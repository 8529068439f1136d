/*
 * Holds the backup Wi-Fi enable flag together with a list of SSID entries, each entry giving the
 * SSID name, the band and the password as strings.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterWifi5InfoEntity extends CloneObject {
    private int backWifiEn;
    /**
     * The list is stored and returned by reference, so changes a caller makes through getList, or
     * to a list after passing it to setList, reach this object. The field stays null until it is
     * set.
     */
    private List<WiFi5SsidInfo> list;

    public int getBackWifiEn() {
        return backWifiEn;
    }

    public List<WiFi5SsidInfo> getList() {
        return list;
    }

    public void setBackWifiEn(int backWifiEn) {
        this.backWifiEn = backWifiEn;
    }

    public void setList(List<WiFi5SsidInfo> list) {
        this.list = list;
    }

    /**
     * This nested class is static, so entries can be created without an outer
     * RouterWifi5InfoEntity instance.
     */
    public static class WiFi5SsidInfo extends CloneObject {
        private String passwd; //	密码
        private String radioType; //	频段
        private String ssidName; //	ssid名称

        public String getPasswd() {
            return passwd;
        }

        public String getRadioType() {
            return radioType;
        }

        public String getSsidName() {
            return ssidName;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setRadioType(String radioType) {
            this.radioType = radioType;
        }

        public void setSsidName(String ssidName) {
            this.ssidName = ssidName;
        }
    }
}
