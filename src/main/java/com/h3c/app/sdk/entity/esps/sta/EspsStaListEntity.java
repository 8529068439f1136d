/*
 * Holds the terminal list. Each StaInfo in list describes one device's traffic, rates, signal,
 * link and identity, and count holds a device count as a string.
 */
package com.h3c.app.sdk.entity.esps.sta;

import java.util.List;

public class EspsStaListEntity {

    public List<StaInfo> list;

    //设备数量信息
    public String count;


    /**
     * Boxed fields such as rxBytes and newRxByte can be null, while int fields read as 0 when
     * unset. Readers must check the boxed fields for null before unboxing them.
     */
    public static class StaInfo {

        public Integer rxBytes;
        public Integer txBytes;
        public String linkType;
        public Integer rxPackets;
        public int txRate;
        public String storageaccess;
        public String ssid;
        public int txNegRate;
        public String hostname;
        public String mac;
        public String isOnline;
        public String ip;
        public int rxNegRate;
        public Integer txPackets;
        public int rxRate;
        public int crcError;
        public int rssi;
        public int channel;
        public String bandwidth;
        public String wifiAclAllow;//黑白名单
        public int onOffTimeStamp;
		public String remark;
		public String type;
		public String model;

        public String isWifi7;
        public String isWifi6;

        public String brand;

        public Long newRxByte;
        public Long newTxByte;

        public int onlineTime;

        public String duplex;
        public int port;

        public String upRemark;
        public String negRate;
        public String upMac;
        public String upHostname;
        public String inMacFilterList;

        public int signLevel;

    }


}
