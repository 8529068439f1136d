/*
 * Holds a list of per-radio WiFi 6 feature settings, with twt, mumimo and ofdma kept as strings.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifi6featureEntity {
    public List<Wifi6Data> list;

    public static class Wifi6Data {
        public String radio;
        public String twt;
        public String mumimo;
        public String ofdma;
    }
}
