/*
 * Holds a gateway's base information in public fields and turns it into a GatewayEntity through
 * toGatewayEntity. The conversion hands all 21 fields to the matching GatewayEntity setters. Only
 * the two int product fields change form on the way, becoming decimal strings. Nothing else in the
 * class reads or changes the fields, so whatever a caller or parser puts in them is what the new
 * entity receives.
 */
package com.h3c.app.sdk.entity.esps;

import com.h3c.app.sdk.entity.GatewayEntity;
import com.h3c.app.sdk.entity.GwInterfaceCapability;
import com.h3c.app.sdk.entity.GwRouteCapability;
import com.h3c.app.sdk.entity.GwStorageCapability;

public class EspsBaseInfoEntity {
    public String gwSn;
    public String gwName;
    public String gwVersion;
    public String gwLanIp;
    public int gwFactoryCfg;
    public int gwPasswdSyncFlag;
    /**
     * Stored as an int here but passed on as a string, so a field that was never filled stays 0
     * and reaches the GatewayEntity as "0", not as null or empty.
     */
    public int gwPdtNumber;          //产品型号
    public int gwPdtSeriesId;        //产品序列
    public String password;
    public int gwCommVersion;
    public String gwDevicePicUrl;
    public String gwDeviceWhitePicUrl;
    public String gwSupportAndroidVer;
    public String gwPrimaryRouteSn;
    public int gwSupportWifi6;
    public int gwDefaultPasswd;
    public String smartwareVersion;
    public String ctrlPassword;
    public GwStorageCapability gwStorageCapability;
    public GwInterfaceCapability gwInterfaceCapability;
    public GwRouteCapability gwRouteCapability;

    public EspsBaseInfoEntity() {
    }

    /**
     * Makes a new GatewayEntity on every call, so repeated calls give separate objects built from
     * the fields' values at that moment. Strings and capability objects that were never set go to
     * their setters as null.
     */
    public GatewayEntity toGatewayEntity(){
        GatewayEntity entity = new GatewayEntity();
        entity.setGwSn(gwSn);
        entity.setGwName(gwName);
        entity.setGwLanIp(gwLanIp);
        entity.setGwVersion(gwVersion);
        entity.setPassword(password);
        entity.setGwPasswdSyncFlag(gwPasswdSyncFlag);
        entity.setGwDefaultPasswd(gwDefaultPasswd);
        entity.setGwFactoryCfg(gwFactoryCfg);
        // String.valueOf turns, for example, 1234 into "1234" and 0 into "0".
        entity.setGwPdtNumber(String.valueOf(gwPdtNumber));
        entity.setGwPdtSeriesId(String.valueOf(gwPdtSeriesId));
        entity.setGwSupportAndroidVer(gwSupportAndroidVer);
        entity.setGwCommVersion(gwCommVersion);
        entity.setGwPrimaryRouteSn(gwPrimaryRouteSn);
        entity.setGwDevicePicUrl(gwDevicePicUrl);
        entity.setGwDeviceWhitePicUrl(gwDeviceWhitePicUrl);
        entity.setGwSupportWifi6(gwSupportWifi6);
        entity.setSmartwareVersion(smartwareVersion);
        entity.setCtrlPassword(ctrlPassword);
        // The three capability objects go to the setters as they are; one that was never set is
        // passed as null.
        entity.setGwStorageCapability(gwStorageCapability);
        entity.setGwInterfaceCapability(gwInterfaceCapability);
        entity.setGwRouteCapability(gwRouteCapability);
        return entity;
    }

}
