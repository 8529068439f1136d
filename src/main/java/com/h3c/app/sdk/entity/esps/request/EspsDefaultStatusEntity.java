/*
 * Request body with a single status field. createRequestEntity sets that field, for example to get
 * as in the example shown.
 */
package com.h3c.app.sdk.entity.esps.request;

/**
 * 获取默认状态条目
 * {"status":"get"}
 */
public class EspsDefaultStatusEntity {
    public String status;//String

    public static EspsDefaultStatusEntity createRequestEntity(String status){
        EspsDefaultStatusEntity entity = new EspsDefaultStatusEntity();
        entity.status = status;
        return entity;
    }

}
