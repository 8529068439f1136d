/*
 * Holds the login and description data for one gateway device. This covers serial number and
 * password, session, name, LAN IP and software version. It also holds factory-reset and Wi-Fi 6
 * flags, the primary route serial, product identifiers and two picture addresses. Each field has a
 * plain getter and setter, and nothing is derived except isUseEsps, which reads gwCommVersion. The
 * class is Serializable with a fixed serialVersionUID, and equals and hashCode are inherited from
 * Object, so two instances are equal only when they are the same object.
 */
package com.h3c.magic.commonservice.login.bean;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    /**
     * A fixed id keeps serialized instances readable as long as the field types stay compatible.
     */
    private static final long serialVersionUID = 10003L;

    // 设备账号
    private String gwSn;

    // 设备密码
    private String gwPwd;

    // 设备的session
    private String session;

    // 设备名称
    private String gwName;

    // 设备的lan口ip
    private String gwLanIp;

    // 设备软件版本
    private String gwVersion;

    // 设备当前是否处于恢复出厂设置状态：1：出厂设置状态，0，非出厂设置状态
    private int gwFactoryCfg;

    // 设备支持的Android操作系统版本
    private String gwSupportAndroidVer;

    // 网关上是否启动wifi6能力（1：是，0：否）
    private int gwSupportWifi6;

    // 设备是否是旧版本（不支持esps）
    private boolean oldVersion;

    // 设备的主mac地址
    private String gwPrimaryRouteSn;

    private int productSirealImgId;//设备宣传用图片id（原版）

    /**
     * Kept as a String here, while BindedDeviceInfo keeps a field of the same name as an int, so
     * values moving between the two need conversion.
     */
    private String gwPdtNumber;

    private String gwPdtSeriesId;

    private String gwDevicePicUrl;

    private String gwDeviceWhitePicUrl;//白色

    private int gwCommVersion;//新老版本判断

    /**
     * gwCommVersion above 3 counts as ESPS: 4 returns true, while 3 or the default 0 returns
     * false. The separate oldVersion flag is set on its own and is not consulted here.
     */
    public boolean isUseEsps() {
        return gwCommVersion > 3;
    }

    public int getGwCommVersion() {
        return gwCommVersion;
    }

    public String getGwDevicePicUrl() {
        return gwDevicePicUrl;
    }

    public String getGwDeviceWhitePicUrl() {
        return gwDeviceWhitePicUrl;
    }

    public int getGwFactoryCfg() {
        return gwFactoryCfg;
    }

    public String getGwLanIp() {
        return gwLanIp;
    }

    public String getGwName() {
        return gwName;
    }

    public String getGwPdtNumber() {
        return gwPdtNumber;
    }

    public String getGwPdtSeriesId() {
        return gwPdtSeriesId;
    }

    public String getGwPrimaryRouteSn() {
        return gwPrimaryRouteSn;
    }

    public String getGwPwd() {
        return gwPwd;
    }

    public String getGwSn() {
        return gwSn;
    }

    public String getGwSupportAndroidVer() {
        return gwSupportAndroidVer;
    }

    public int getGwSupportWifi6() {
        return gwSupportWifi6;
    }

    public String getGwVersion() {
        return gwVersion;
    }

    public int getProductSirealImgId() {
        return productSirealImgId;
    }

    public String getSession() {
        return session;
    }

    public boolean isOldVersion() {
        return oldVersion;
    }

    public void setGwCommVersion(int gwCommVersion) {
        this.gwCommVersion = gwCommVersion;
    }

    public void setGwDevicePicUrl(String gwDevicePicUrl) {
        this.gwDevicePicUrl = gwDevicePicUrl;
    }

    public void setGwDeviceWhitePicUrl(String gwDeviceWhitePicUrl) {
        this.gwDeviceWhitePicUrl = gwDeviceWhitePicUrl;
    }

    public void setGwFactoryCfg(int gwFactoryCfg) {
        this.gwFactoryCfg = gwFactoryCfg;
    }

    public void setGwLanIp(String gwLanIp) {
        this.gwLanIp = gwLanIp;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public void setGwPdtNumber(String gwPdtNumber) {
        this.gwPdtNumber = gwPdtNumber;
    }

    public void setGwPdtSeriesId(String gwPdtSeriesId) {
        this.gwPdtSeriesId = gwPdtSeriesId;
    }

    public void setGwPrimaryRouteSn(String gwPrimaryRouteSn) {
        this.gwPrimaryRouteSn = gwPrimaryRouteSn;
    }

    public void setGwPwd(String gwPwd) {
        this.gwPwd = gwPwd;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public void setGwSupportAndroidVer(String gwSupportAndroidVer) {
        this.gwSupportAndroidVer = gwSupportAndroidVer;
    }

    public void setGwSupportWifi6(int gwSupportWifi6) {
        this.gwSupportWifi6 = gwSupportWifi6;
    }

    public void setGwVersion(String gwVersion) {
        this.gwVersion = gwVersion;
    }

    public void setOldVersion(boolean oldVersion) {
        this.oldVersion = oldVersion;
    }

    public void setProductSirealImgId(int productSirealImgId) {
        this.productSirealImgId = productSirealImgId;
    }

    public void setSession(String session) {
        this.session = session;
    }


}
