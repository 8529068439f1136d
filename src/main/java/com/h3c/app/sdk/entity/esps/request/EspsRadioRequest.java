/*
 * Request body naming one radio band, such as 2.4G. createRequestEntity fills the radio field from
 * its argument.
 */
package com.h3c.app.sdk.entity.esps.request;

/**
 * RadioRequest
 * {"radio":"2.4G"}
 */
public class EspsRadioRequest {
    public String radio;//String

    public static EspsRadioRequest createRequestEntity(String radio){
        EspsRadioRequest entity = new EspsRadioRequest();
        entity.radio = radio;
        return entity;
    }

}
