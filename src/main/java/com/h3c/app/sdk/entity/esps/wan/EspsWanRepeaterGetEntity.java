/*
 * Holds a list of repeater readings per interface and radio: status, link status and speed, 2.4G
 * and 5G SSIDs and keys, and rssi and ip, all as strings.
 */
package com.h3c.app.sdk.entity.esps.wan;

import java.util.List;

public class EspsWanRepeaterGetEntity {
    public List<RepeaterData> list;

    public static class RepeaterData {
        public String radio;
        public String intf;
        public String status;
        public String linkStatus;
        public String linkSpeed;
        public String my2P4ssid;
        public String my2P4key;
        public String my5Gssid;
        public String my5Gkey;
        public String rssi;
        public String ip;
    }
}
