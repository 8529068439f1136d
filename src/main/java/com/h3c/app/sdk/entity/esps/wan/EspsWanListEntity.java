/*
 * Holds a list of per-interface WAN records: interface, work mode, link status, addressing, DNS
 * servers and MAC address as strings, plus an int dhcpRt.
 */
package com.h3c.app.sdk.entity.esps.wan;

import java.util.List;

public class EspsWanListEntity {
    public List<WanInfo> list;

    public static class WanInfo {
        public String intf;
        public String workMode;
        public int dhcpRt;
        public String linkStatus;
        public String ip;
        public String submask;
        public String gwIp;
        public String dnsMaster;
        public String dnsSlave;
        public String mac;
    }
}
