/*
 * Request parameter asking one AP for its radio settings.
 */
package com.h3c.app.sdk.entity.esps.apcm;

import java.util.ArrayList;
import java.util.List;

public class EspsApcmGetRadioRequest {
    public String apIdx;
    public List<String> list;

    /**
     * Builds a new entity and a new list on each call. It names both bands in the fixed order
     * "2.4G" then "5G", and passes apIdx through as given, null included.
     */
    public static EspsApcmGetRadioRequest createRequestEntity(String apIdx){
        EspsApcmGetRadioRequest entity = new EspsApcmGetRadioRequest();
        entity.apIdx = apIdx;
        entity.list = new ArrayList<>();
        entity.list.add("2.4G");
        entity.list.add("5G");
        return entity;
    }
}
