/*
 * Content of one AP template: a name, a description and per-radio wireless settings, each radio
 * with its own list of SSIDs. Its WirelessData has no status field, and its SsidData has no radio
 * field, unlike the matching classes in EspsApcmWirelessEntity.
 */
package com.h3c.app.sdk.entity.esps.apcm;

import java.util.List;

/**
 * 获取单个模板内容
 */

public class EspsApTemplateEntity {
    public String template;
    public String description;
    public List<WirelessData> wireless;

    public static class WirelessData {
        public String radio;
        public String standard;
        public int channel;
        public String bandWidth;
        public String txPower;
        public List<SsidData> ssid;

        /**
         * Has no radio field, so once an SSID entry is taken out of its WirelessData, only the
         * parent's radio field shows which band it belonged to.
         */
        public static class SsidData {
            public String index;
            public String ssid;
            public String status;
            public String hide;
            public int vlan;
            public int accessMax;
            public String isolation;
            public String auth;
            public int keyPeriod;
            public String encrypt;
            public String charset;
            public String key;
        }
    }
}
