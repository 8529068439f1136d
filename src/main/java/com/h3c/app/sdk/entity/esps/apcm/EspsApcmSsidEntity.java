/*
 * Parameter carrying one AP index and a list of SSID settings taken from EspsApcmWirelessEntity.
 */
package com.h3c.app.sdk.entity.esps.apcm;

import java.util.List;

public class EspsApcmSsidEntity {
    public String apIdx;
    public List<EspsApcmWirelessEntity.WirelessData.SsidData> list;
}
