/*
 * Holds a list of repeater settings per interface: work mode and status, the 2.4G and 5G SSIDs and
 * keys, and the perior ssid, key, radio and encrypt strings.
 */
package com.h3c.app.sdk.entity.esps.wan;

import java.util.List;

public class EspsWanRepeaterEntity {
    public List<RepeaterData> list;

    public static class RepeaterData {
        public String workMode;
        public String status;
        public String intf;
        public String my2P4ssid;
        public String my2P4key;
        public String my5Gssid;
        public String my5Gkey;
        public String periorssid;
        public String periorkey;
        public String periorradio;
        public String periorencrypt;
    }
}
