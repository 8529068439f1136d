/*
 * Public-field record of one background: id, type, name, picture URL and a selected flag.
 */
package com.h3c.app.sdk.entity;

/**
 * 定义背景信息的实体
 * 
 *
 */

public class BackgroundEntity extends CallResultEntity {
    public int id;
    public int type;
    public String name;
    public String picUrl;
    public boolean selected ;
}
