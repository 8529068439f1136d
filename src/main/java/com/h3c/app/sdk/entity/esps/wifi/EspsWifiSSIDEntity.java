/*
 * Holds a list of SSID settings keyed by radio and index, both set by the only constructor. The
 * other fields start null, with accessMax, keyPeriod and vlan at 0.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiSSIDEntity {
    public List<SSIDInfo> list;

    public static class SSIDInfo {
        public String radio;
        public String index;
        public String ssid;
        public String bssid;
        public String encrypt;
        public String key;
        public String hide;
        public String status;
        public String isolation;
        public int accessMax;
        public int keyPeriod;
        public String charset;
        public String auth;
        public int vlan;

        /**
         * 构造方法
         */
        public SSIDInfo(String radio, String index) {
            // Index is a String, so it can hold a value such as SSID_DEFAULT, "SSID1".
            this.radio = radio;
            this.index = index;
        }
    }
}
