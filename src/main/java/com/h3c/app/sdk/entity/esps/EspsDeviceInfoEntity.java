/*
 * Holds a device's base information in private fields and declares no methods, so no code in this
 * class reads or writes them. Unlike EspsBaseInfoEntity, it keeps the product number and series as
 * strings and names its password field gwPwd.
 */
package com.h3c.app.sdk.entity.esps;

import com.h3c.app.sdk.entity.GwInterfaceCapability;
import com.h3c.app.sdk.entity.GwRouteCapability;
import com.h3c.app.sdk.entity.GwStorageCapability;

/**
 * 设备基础信息
 */

public class EspsDeviceInfoEntity {
    private String gwSn;
    private String gwName;
    private String gwVersion;
    private String gwLanIp;
    private int gwFactoryCfg;
    /**
     * A string here, the same form that toGatewayEntity produces from the int field.
     */
    private String gwPdtNumber;          //产品型号
    private String gwPdtSeriesId;        //产品序列
    private String gwPwd;
    private int gwCommVersion;
    private String gwDevicePicUrl;
    private String gwDeviceWhitePicUrl;
    private String gwPrimaryRouteSn;
    private String gwSupportAndroidVer;
    private int gwSupportWifi6;
    private GwStorageCapability gwStorageCapability;
    private GwInterfaceCapability gwInterfaceCapability;
    private GwRouteCapability gwRouteCapability;

    private int productSirealImgId;
    /**
     * Starts as false, and nothing in this class changes it.
     */
    private boolean isOldVersion = false;
}
