/*
 * Wraps a map returned by a call. The constructor stores the given reference, and getMap returns
 * that same map rather than a copy.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.util.Map;

public class MapResponseEntity<K, V> {
    Map<K, V> map;

    public MapResponseEntity(Map<K, V> map) {
        this.map = map;
    }

    public Map<K, V> getMap() {
        return map;
    }
}
