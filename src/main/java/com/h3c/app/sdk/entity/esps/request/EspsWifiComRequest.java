/*
 * Request body holding RadioInfo entries, each a radio band with an optional index. Four factories
 * build it: empty, with both bands, with both bands tied to SSID1, or with one chosen band.
 */
package com.h3c.app.sdk.entity.esps.request;

import java.util.ArrayList;
import java.util.List;

public class EspsWifiComRequest {
    
    public List<RadioInfo> list;
    
    public static EspsWifiComRequest createEmptyRequestEntity() {
        EspsWifiComRequest entity = new EspsWifiComRequest();
        entity.list = new ArrayList<>();
        return entity;
    }
    
    public static EspsWifiComRequest createRequestEntity() {
        EspsWifiComRequest entity = new EspsWifiComRequest();
        entity.list = new ArrayList<>(2);
        entity.list.add(new RadioInfo("2.4G"));
        entity.list.add(new RadioInfo("5G"));
        return entity;
    }

    /**
     * Builds the same two bands as createRequestEntity, but tags each with the index SSID1, so the
     * request names one SSID per band.
     */
    public static EspsWifiComRequest createRequestWithIndexEntity() {
        EspsWifiComRequest entity = new EspsWifiComRequest();
        entity.list = new ArrayList<>(2);
        entity.list.add(new RadioInfo("2.4G","SSID1"));
        entity.list.add(new RadioInfo("5G","SSID1"));
        return entity;
    }
    
    public static EspsWifiComRequest createRequestEntity(String radio) {
        EspsWifiComRequest entity = new EspsWifiComRequest();
        entity.list = new ArrayList<>(2);
        entity.list.add(new RadioInfo(radio));
        return entity;
    }

    /**
     * One list element: radio names the band, and index stays null when the one-argument
     * constructor is used.
     */
    public static class RadioInfo {

        public String radio;
        public String index;
        
        public RadioInfo(String radio) {
        	this.radio = radio;
        }

        public RadioInfo(String radio,String index) {
            this.radio = radio;
            this.index = index;
        }

    }
}
