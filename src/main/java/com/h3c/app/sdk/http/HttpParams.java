/*
 * Collects request parameters in two separate maps, one for text values and one for integer
 * values, which callers read back through the getters. put ignores a null key, the string variant
 * also ignores a null value, and a repeated key replaces the earlier value in its map.
 */
package com.h3c.app.sdk.http;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP请求参数。
 * <p>key=参数名<p>
 * <p>value=参数值</p>
 */
public class HttpParams {

    /**
     * 网关字符串参数Map类型
     */
    private Map<String, String> strMap;

    /**
     * 网关数值参数Map类型
     */
    private Map<String, Integer> intMap;

    public HttpParams () {
        strMap = new HashMap<>();
        intMap = new HashMap<>();
    }

    public Map<String, Integer> getIntMap(){
        return intMap;
    }

    public Map<String, String> getStrMap(){
        return strMap;
    }

    public void put(String key, int value){
        if(key == null){
            return;
        }
        intMap.put(key,value);
    }

    public void put(String key, String value){
        if(key==null||value==null){
            return;
        }
        strMap.put(key,value);
    }
}
