/*
 * Request body listing WAN ids. One factory gives an empty list; the other gives a list holding
 * only the id passed in.
 */
package com.h3c.app.sdk.entity.esps.request;

import java.util.ArrayList;
import java.util.List;

/**
 * wanbasic的请求对象（设置与获取公用），注意：WAN口的本质是ETH口
 */
public class EspsWanBasicRequest {

    public List<String> list;


    /**
     * The list is empty rather than null, so callers can add ids to it before sending.
     */
    public static EspsWanBasicRequest createEmptyRequestEntity(){
        EspsWanBasicRequest entity = new EspsWanBasicRequest();
        entity.list = new ArrayList<>();
        return entity;
    }

    public static EspsWanBasicRequest createRequestEntity(String wanId){
        EspsWanBasicRequest entity = new EspsWanBasicRequest();
        entity.list = new ArrayList<>();
        entity.list.add(wanId);
        return entity;
    }
}
