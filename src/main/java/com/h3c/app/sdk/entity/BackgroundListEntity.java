/*
 * Call result whose data field holds a list of BackgroundEntity records.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 背景列表的实体
 * 
 *
 */
public class BackgroundListEntity extends CallResultEntity {
    public List<BackgroundEntity> data;
}
