/*
 * Pairs a device MAC with the remark name to set. Both values are given at construction.
 */
package com.h3c.app.sdk.entity.esps.sta;

public class EspsStaRemarkEntity {
    public String mac;
    public String name;

    public EspsStaRemarkEntity(String mac,String name){
        this.mac = mac;
        this.name = name;
    }
}
