/*
 * The wireless configuration of an AP, listed per radio, with the SSIDs under each radio. Each
 * radio has its status, standard, channel, bandwidth and transmit power. Each SSID entry has its
 * own index, visibility, VLAN, access limit, isolation, authentication, key period, encryption,
 * charset and key.
 */
package com.h3c.app.sdk.entity.esps.apcm;

import java.util.List;

/**
 * AP 无线配置列表
 */

public class EspsApcmWirelessEntity {
    public List<WirelessData> list;

    public static class WirelessData {
        public String radio;
        public String status;
        public String standard;
        public int channel;
        public String bandWidth;
        public String txPower;
        public List<SsidData> ssid;

        /**
         * Carries its own radio field, so an entry still shows its band after it is taken out of
         * WirelessData, as in EspsApcmSsidEntity's flat list.
         */
        public static class SsidData{
            public String radio;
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
