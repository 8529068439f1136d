/*
 * Holds a router's Wi-Fi settings: a mode, an enable flag, a dual-band flag, and an
 * AdminWifiStatus with the SSID, encryption, password and per-band details. The dual-band flag
 * uses DualBandFlagEnum's indices, 2 for open and 1 for closed, and starts at 2, so a new object
 * reports dual band as on. AdminWifiStatus keeps separate 5G SSID and password fields and per-band
 * status strings alongside the main SSID and password.
 */
package com.h3c.magic.router.mvp.model.entity;

public class RouterWifiSSIDInfo {


    /**
     * 模式
     */
    private int mode;


    /**
     * true---打开  false--- 关闭
     */

    private boolean enable;


    /**
     * 1-关闭    2-开启
     */
    private int dualBandFlag = 2;

    /**
     * Null until setAdminWifiStatus is called, so callers must check it before reading its fields.
     */
    private AdminWifiStatus adminWifiStatus;

    /**
     * Takes any int; nothing here checks that the value is 1 or 2.
     */
    public void setDualBandFlag(int dualBandFlag) {
        this.dualBandFlag = dualBandFlag;
    }

    public int getDualBandFlag() {
        return dualBandFlag;
    }

    public int getMode() {
        return mode;
    }

    public boolean isEnable() {
        return enable;
    }

    public AdminWifiStatus getAdminWifiStatus() {
        return adminWifiStatus;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAdminWifiStatus(AdminWifiStatus adminWifiStatus) {
        this.adminWifiStatus = adminWifiStatus;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Its fields have package access, so code outside this package reaches them only through the
     * accessors.
     */
    public static class AdminWifiStatus {


        String ssid;
        String encryption;
        /**
         * password and authMode start as empty strings, so their getters return "" rather than
         * null before any set call; every other string field starts as null.
         */
        String password = "";
        String authMode = "";
        String wpaMode;
        String bandMode;

        String ssid5g;           //5G的ssid
        String password5g; //wifi5G的密码
        String status24g;        //2.4G的工作状态 enable/disable
        String status5g;         //5G的工作状态 enable/disable


        public String getSsid5g() {
            return ssid5g;
        }

        public String getPassword5g() {
            return password5g;
        }

        public String getSsid() {
            return ssid;
        }

        public String getEncryption() {
            return encryption;
        }

        public String getPassword() {
            return password;
        }

        public String getAuthMode() {
            return authMode;
        }

        public String getWpaMode() {
            return wpaMode;
        }

        public String getBandMode() {
            return bandMode;
        }


        public void setSsid5g(String ssid5g) {
            this.ssid5g = ssid5g;
        }

        public void setPassword5g(String password5g) {
            this.password5g = password5g;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setAuthMode(String authMode) {
            this.authMode = authMode;
        }

        public void setWpaMode(String wpaMode) {
            this.wpaMode = wpaMode;
        }

        public void setBandMode(String bandMode) {
            this.bandMode = bandMode;
        }

        public String getStatus24g() {
            return status24g;
        }

        public void setStatus24g(String status24g) {
            this.status24g = status24g;
        }

        public String getStatus5g() {
            return status5g;
        }

        public void setStatus5g(String status5g) {
            this.status5g = status5g;
        }


    }



    /**
     * The order is reversed from a plain on/off flag: open is 2 and closed is 1, matching the
     * field's default of 2. An int of 0 matches neither constant.
     */
    public enum DualBandFlagEnum {
        DUALBAND_OPEN("开启", 2), DUALBAND_CLOSE("关闭", 1);

        private String displayName;
        private int index;

        DualBandFlagEnum(String displayName, int index) {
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
