/*
 * Holds advanced WiFi settings as flat fields: feature switches as strings beside int RSSI
 * thresholds and roamingPoeriod.
 */
package com.h3c.app.sdk.entity.esps.wifi;

public class EspsWifiAdvanceEntity {
    public String clientReject;
    public String wifi6Mumino;
    public int clientRejectRssi;
    public int roamingRssi;
    public String roaming;
    public int roamingPoeriod;
    public String wifi6Ofdma;
    public String wifi5Compat;
    public String fastRoaming;
    public String broadcastProbe;
}
