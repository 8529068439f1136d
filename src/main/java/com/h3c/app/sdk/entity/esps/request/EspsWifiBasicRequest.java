/*
 * Request body listing radio bands. The factories build it empty, with both bands in the order
 * 2.4G then 5G, or with one given band.
 */
package com.h3c.app.sdk.entity.esps.request;

import java.util.ArrayList;
import java.util.List;

/**
 * wifibasic的请求对象（设置与获取公用）
 */
public class EspsWifiBasicRequest {

    public List<String> list;


    public static EspsWifiBasicRequest createEmptyRequestEntity(){
        EspsWifiBasicRequest entity = new EspsWifiBasicRequest();
        entity.list = new ArrayList<>();
        return entity;
    }

    /**
     * Builds both bands in a fixed order, 2.4G first and 5G second, for a request that covers both
     * radios.
     */
    public static EspsWifiBasicRequest createRequestEntity(){
        EspsWifiBasicRequest entity = new EspsWifiBasicRequest();
        entity.list = new ArrayList<>();
        entity.list.add("2.4G");
        entity.list.add("5G");
        return entity;
    }

    public static EspsWifiBasicRequest createRequestEntity(String radio){
        EspsWifiBasicRequest entity = new EspsWifiBasicRequest();
        entity.list = new ArrayList<>();
        entity.list.add(radio);
        return entity;
    }
}
