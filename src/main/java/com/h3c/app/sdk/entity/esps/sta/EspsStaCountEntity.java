package com.h3c.app.sdk.entity.esps.sta;

public class EspsStaCountEntity {
    /**
     * countAll : 所有设备数目
     * countWired : 有线设备数目
     * count2p4g : 2.4G wifi数目
     * count5g : 5g wifi数目
     * countOnline : 在线设备数目
     *
     * countWired, count2p4g, count5g 三个之和等于 countOnline 在线设备数目
     */
    public int countAll;
    /**
     * Example: 3 wired, 2 on 2.4G and 1 on 5G give countOnline 6.
     */
    public int countWired;
    public int count2p4g;
    public int count5g;
    public int countOnline;
}
