package com.h3c.app.sdk.entity.esps.apcm;

/**
 * 频段信息
 */
public class EspsApcmRadioEntity {
    /**
     * Flat form of one WirelessData radio, plus apIdx naming the AP.
     */
    public String apIdx;
    public String radio;        //频段标识
    public String status;       //频段状态
    public String bandWidth;    //信道带宽
    public int channel;         //信道号
    public String txPower;      //发送功率
    public String standard;     //频段标准

}
