/*
 * Holds a list of per-radio guest network settings, built around one radio string per entry.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiGuestEntity {
    public List<GuestInfo> list;

    public static class GuestInfo {
        public String radio;
        public String ssid;
        public String bssid;
        public String status;
        public String encrypt;
        public String key;
        public String timeStatus;
        public String charset;
        public int timeLimit;
        public String auth;

        /**
         * 构造方法
         */
        public GuestInfo(String radio) {
            // Because this is the only constructor, new GuestInfo() does not compile. The other
            // fields start null, and timeLimit starts at 0.
            this.radio = radio;
        }
    }
}
