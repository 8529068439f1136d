package com.h3c.app.sdk.entity.esps.macfilter;

/**
 * 描述：mac过滤实体类
 */
public class EspsMacFilterEntity {
    public String id; // ID,程序内唯一，用于修改与删除

    public String mac; // MAC地址

    public String description; // 描述

    /**
     * A String, so compare against "0" and "1", not ints.
     */
    public String internet; //0:禁止上网；　1：可以上网
}
