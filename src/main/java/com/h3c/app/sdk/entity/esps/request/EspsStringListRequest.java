/*
 * Request body holding a list of strings. It is built either empty or with a single entry, such as
 * main in the example shown.
 */
package com.h3c.app.sdk.entity.esps.request;

import java.util.ArrayList;
import java.util.List;

/**
 * StringListRequest
 * {"list": ["main"]}
 */
public class EspsStringListRequest {
    public List<String> list;//String

    public static EspsStringListRequest createEmptyRequestEntity(){
        EspsStringListRequest entity = new EspsStringListRequest();
        entity.list = new ArrayList<>();
        return entity;
    }

    /**
     * Always returns a new one-element list, even when the argument is null, because ArrayList
     * accepts null entries.
     */
    public static EspsStringListRequest createRequestEntity(String envInfoOffset){
        EspsStringListRequest entity = new EspsStringListRequest();
        entity.list = new ArrayList<>();
        entity.list.add(envInfoOffset);
        return entity;
    }

}
