/*
 * Holds a counted list of neighbouring networks, each with radio, ssid, bssid, auth and standard
 * strings and int rssi, channel and signalLevel.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiNeighbourEntity {
    public int count;
    public List<NeighbourInfo> neighbourList;

    public static class NeighbourInfo {
        public String radio;
        public String ssid;
        public String bssid;
        public int rssi;
        public int channel;
        public int signalLevel;
        public String auth;
        public String standard;
    }
}
