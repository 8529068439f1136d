/*
 * Holds the dynamic bandwidth setting: a status string and integer up and down bandwidth values.
 */
package com.h3c.app.sdk.entity.esps.qos;

public class EspsQosConfigEntity {
    /**
     * status : on
     * upBandwidth : 3
     * downBandwidth : 4
     */
    public String status;
    public int upBandwidth;
    public int downBandwidth;
}
