package com.h3c.app.sdk.msg;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects request parameters in two maps split by value type. put drops entries with a null key,
 * and for strings also a null value; a repeated key overwrites the earlier value.
 */
public class HttpParams {
    private Map<String, String> strMap = new HashMap<>();
    private Map<String, Integer> intMap = new HashMap<>();

    public Map<String, Integer> getIntMap() {
        return intMap;
    }

    public Map<String, String> getStrMap() {
        return strMap;
    }

    public void put(String key, int value) {
        if(key != null) {
            intMap.put(key, value);
        }
    }

    public void put(String key, String value) {
        if(key != null && value != null)
            strMap.put(key, value);
    }
}
