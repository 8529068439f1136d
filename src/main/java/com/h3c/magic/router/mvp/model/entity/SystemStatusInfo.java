/*
 * Plain holder for router system status: a WAN count, two WAN address blocks (IP, mask, gateway,
 * DNS and protocol), and the LAN IP and mask.
 */
package com.h3c.magic.router.mvp.model.entity;

public class SystemStatusInfo {
    /**
     * Boxed, so it is null when no count was filled in.
     */
    public Integer wanNum;

    public WanInfo wan1Info;

    public WanInfo wan2Info;

    public LanInfo lanInfo;

    public static class WanInfo{
        public String ip;
        public String mask;
        public String gateway;
        public String dns;
        public String proto;
    }

    public static class LanInfo{
        public String ip;
        public String mask;
    }
}
