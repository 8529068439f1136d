/*
 * Holds a map as a response body; getMap returns the very reference given to the constructor, with
 * no copy and no null check.
 */
package com.h3c.magic.app.mvp.model.entity;

import java.util.Map;

/**
 * ================================================
 * <p>
 * MapResponseEntity
 * ================================================
 */
public class MapResponseEntity<K, V> {

    Map<K, V> map;

    public MapResponseEntity(Map<K, V> map) {
        this.map = map;
    }

    public Map<K, V> getMap() {
        return map;
    }
}
