/*
 * Holds a LAN address, subnet mask and MAC as plain strings.
 */
package com.h3c.app.sdk.entity.esps.lan;

public class EspsLanEntity{

    public String ip;  // IP地址

    public String submask;  // 子网掩码

    public String mac;  //MAC地址
}
