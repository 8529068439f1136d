/*
 * Holds a list of per-interface WAN mode settings: work mode, static addressing, DNS servers, user
 * and pwd strings, and an int mtu.
 */
package com.h3c.app.sdk.entity.esps.wan;

import java.util.List;

public class EspsWanModeEntity {
    public List<WanMode> list;

    public static class WanMode {
        public String intf;
        public String workMode;
        public String ip;
        public String submask;
        public String gwIp;
        public String dnsMaster;
        public String dnsSlave;
        public String user;
        public String pwd;
        public int mtu;
    }
}
