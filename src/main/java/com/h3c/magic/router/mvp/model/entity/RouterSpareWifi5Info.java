/*
 * Describes a spare 5 GHz Wi-Fi setup as an on/off flag and a list of SSID entries, each with a
 * radio type, a name and a password. SpareWifi5FlagEnum pairs the flag values with labels, 1 for
 * open and 0 for closed, so enableFlag is set from a constant's getIndex().
 */
package com.h3c.magic.router.mvp.model.entity;

import com.h3c.app.sdk.entity.CloneObject;

import java.util.List;

public class RouterSpareWifi5Info {


    /**
     * 0关闭 1开启
     */
    private int enableFlag;

    /**
     * Null until setSsidInfoList is called; the getter hands out this same list, not a copy.
     */
    private List<WiFi5SsidInfo> ssidInfoList;

    public int getEnableFlag() {
        return enableFlag;
    }

    public List<WiFi5SsidInfo> getSsidInfoList() {
        return ssidInfoList;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setSsidInfoList(List<WiFi5SsidInfo> ssidInfoList) {
        this.ssidInfoList = ssidInfoList;
    }

    /**
     * One SSID entry, with radio type, name and password held as plain strings; extends the SDK's
     * CloneObject.
     */
    public static class WiFi5SsidInfo extends CloneObject {

        private String radioType;
        private String ssidName; //ssid名称
        private String passwd;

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


    public enum SpareWifi5FlagEnum {

        /**
         * Indices match the enableFlag encoding, so a new object's default flag of 0 reads as
         * WIFI5_CLOSE.
         */
        WIFI5_OPEN("开启", 1), WIFI5_CLOSE("关闭",0);

        private String displayName;
        private int index;

        SpareWifi5FlagEnum(String displayName, int index) {
            this.displayName = displayName;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return displayName;
        }

    }

}
