/*
 * Groups guide settings into one object: WAN, LAN, wireless and repeater sections as nested static
 * classes, plus the wirelessPasswdSync and devPassword strings. Every field is a String, including
 * flags such as dualBandSync, and any section left unset is null.
 */
package com.h3c.app.sdk.entity.esps.guide;

/**
 * 描述：引导配置
 */

public class EspsGuideConfigEntity {

    public WanConfigData wanConfig;

    public LanConfigData lanConfig;

    public WirelessConfigData wirelessConfig;

    public String wirelessPasswdSync;

    public String devPassword;

    public RepeaterConfigData repeaterConfig;

    /**
     * One flat class holds both address settings (ip, submask, gwIp, DNS) and user/pwd
     * credentials.
     */
    public static class WanConfigData {
        public String intf;
        public String workMode;
        public String pwd;
        public String ip;
        public String submask;
        public String gwIp;
        public String dnsMaster;
        public String dnsSlave;
        public String user;
    }

    public static class LanConfigData {
        public String ip;
        public String submask;
    }

    public static class WirelessConfigData {
        public String ssid;
        public String key;
        public String ssid5g;
        public String dualBandSync;

    }

    public static class RepeaterConfigData {
        public String periorssid;
        public String periorencrypt;
        public String periorkey;
        public String periorradio;
    }

}
