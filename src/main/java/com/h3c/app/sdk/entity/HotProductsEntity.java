package com.h3c.app.sdk.entity;

/**
 * 热门产品实体
 */
public class HotProductsEntity extends CallResultEntity {

    /** 网关产品线id */
    public int gwPdtSeriesNumber;

    /** 网关产品id */
    public int gwPdtNumber;

    /** 商品图片url */
    public String picUrl;

    /** 商品名字描述 */
    public String productNameDesc;

    /** 商品链接 */
    public String shopUrl;
}
