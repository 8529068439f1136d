/*
 * Request body with a type and an optional device MAC. Two factories build it, differing only in
 * whether deviceMac is set.
 */
package com.h3c.app.sdk.entity.esps.request;

/**
 * 网络拓扑设备联机图MeshTypeRequest
 * {"type":"get"}
 */
public class EspsMeshTypeRequest {
    public String type;//String
    public String deviceMac;


    /**
     * Sets type from the argument and leaves deviceMac null.
     */
    public static EspsMeshTypeRequest createRequestEntity(String status){
        EspsMeshTypeRequest entity = new EspsMeshTypeRequest();
        entity.type = status;
        return entity;
    }

    public static EspsMeshTypeRequest createRequestEntity(String status,String deviceMac){
        EspsMeshTypeRequest entity = new EspsMeshTypeRequest();
        entity.type = status;
        entity.deviceMac = deviceMac;
        return entity;
    }

}
