/*
 * Holds a list of per-radio basic settings, where the configured channel and bandWidth sit beside
 * separate realChannel and realBandWidth fields.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiBasicEntity {
    public List<BasicInfo> list;

    public static class BasicInfo {
        public String radio;
        public String standard;
        public int channel;
        public String bandWidth;
        public String txPower;
        public String status;
        public String realBandWidth;
        public int realChannel;
    }
}
