/*
 * Province, city or district entry linked to its parent through parentId. Unlike the
 * CallResultEntity subclasses here, it has no base class and no setters.
 */
package com.h3c.app.sdk.entity.repair;

/**
 * 省市区信息，level 1 省、2 市、3 区
 */
public class RegionInfoEntity {

    private int id;
    private String name;
    private int parentId;
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getLevel() {
        return level;
    }
}
