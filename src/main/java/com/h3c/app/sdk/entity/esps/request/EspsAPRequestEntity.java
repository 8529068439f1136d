/*
 * Request body carrying one AP index. createRequestEntity is a shorthand that fills apIdx from its
 * argument.
 */
package com.h3c.app.sdk.entity.esps.request;

public class EspsAPRequestEntity {
    public String apIdx;

    public static EspsAPRequestEntity createRequestEntity(String id){
        EspsAPRequestEntity entity = new EspsAPRequestEntity();
        entity.apIdx = id;
        return entity;
    }

}
