/*
 * Holds one router's entry in the device list and is Serializable so it can be passed around
 * whole. Several string getters turn null or empty into "", while others return the raw field.
 * getPassword falls back to a digest of a fixed constant when no password is set. Identity rests
 * on gwSn alone: equals and hashCode ignore every other field, so two records with the same serial
 * number are equal even when their names or states differ.
 */
package com.eldetec.android.h3cmagic.entity;

import android.text.TextUtils;

import com.eldetec.android.geek.utils.MD5Util;

import java.io.Serializable;

/**
 * 设备列表信息
 */

public class Device implements Serializable{

    /**
     * id is only set through setId. It is not filled by the constructor and plays no part in
     * equality.
     */
    private int id;
    private String state;
    private String userId;
    private String gwVersion;//路由器版本
    private String gwSn;//sn码
    private String gwName;//路由器名字
    private String password;//密码
    private int gwDefaultPasswd;
    private String gwLanIp;//ip地址
    private int gwPasswdSyncFlag;
    private int gwFactoryCfg;

    private String gwPdtNumber;//产品型号
    private String gwPdtSeriesId;//设备分类

    private String gwRouteCapability;//路由能力
    private String gwStorageCapability;//存储能力
    private String gwSupportAndroidVer;//Android app最低支持版本
    private String gwSupportIosVer;//iOS app 最低支持版本


    public Device() {
    }

    /**
     * Fields left out here, such as id, gwFactoryCfg and the product and capability fields, keep
     * their defaults of 0 or null.
     */
    public Device(String gwSn, String gwName, String password, String gwVersion, String
            state, String userId, String gwLanIp, int gwPasswdSyncFlag, int gwDefaultPasswd) {
        this.gwSn = gwSn;
        this.gwName = gwName;
        this.password = password;
        this.gwVersion = gwVersion;
        this.state = state;
        this.userId = userId;
        this.gwLanIp = gwLanIp;
        this.gwPasswdSyncFlag = gwPasswdSyncFlag;
        this.gwDefaultPasswd = gwDefaultPasswd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getGwVersion() {
        return gwVersion;
    }

    public void setGwVersion(String gwVersion) {
        this.gwVersion = gwVersion;
    }

    public String getGwSn() {
        // A null or empty serial comes back as "", but equals and hashCode use the raw field. So a
        // device with a null gwSn and one with "" both return "" here yet are not equal.
        return TextUtils.isEmpty(this.gwSn) ? "" : gwSn;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public String getGwName() {
        return TextUtils.isEmpty(this.gwName) ? "" : gwName;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public String getPassword() {
        // When the stored password is null or empty, this returns the MD5 digest of a fixed
        // constant, computed on each call. The field itself is left unchanged.
        return TextUtils.isEmpty(this.password) ? MD5Util.MD5Encode("cljjii#d>(x") : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }


    public int getGwDefaultPasswd() {
        return gwDefaultPasswd;
    }

    public void setGwDefaultPasswd(int gwDefaultPasswd) {
        this.gwDefaultPasswd = gwDefaultPasswd;
    }

    public String getGwLanIp() {
        // Unlike the name and serial getters, this may return null.
        return this.gwLanIp;
    }

    public void setGwLanIp(String gwLanIp) {
        this.gwLanIp = gwLanIp;
    }

    public int getGwPasswdSyncFlag() {
        return gwPasswdSyncFlag;
    }

    public void setGwPasswdSyncFlag(int gwPasswdSyncFlag) {
        this.gwPasswdSyncFlag = gwPasswdSyncFlag;
    }


    public int getGwFactoryCfg() {
        return gwFactoryCfg;
    }

    public void setGwFactoryCfg(int gwFactoryCfg) {
        this.gwFactoryCfg = gwFactoryCfg;
    }

    public String getGwPdtNumber() {
        return TextUtils.isEmpty(this.gwPdtNumber) ? "" : gwPdtNumber;
    }

    /**
     * This and setGwPdtSeriesId return this for chaining, unlike the other setters, which return
     * void.
     */
    public Device setGwPdtNumber(String gwPdtNumber) {
        this.gwPdtNumber = gwPdtNumber;
        return this;
    }

    public String getGwPdtSeriesId() {
        return TextUtils.isEmpty(this.gwPdtSeriesId) ? "" : gwPdtSeriesId;
    }

    public Device setGwPdtSeriesId(String gwPdtSeriesId) {
        this.gwPdtSeriesId = gwPdtSeriesId;
        return this;
    }

    /**
     * The capability and version getters return the raw field, so callers may get null.
     */
    public String getGwRouteCapability() {
        return gwRouteCapability;
    }

    public void setGwRouteCapability(String gwRouteCapability) {
        this.gwRouteCapability = gwRouteCapability;
    }

    public String getGwStorageCapability() {
        return gwStorageCapability;
    }

    public void setGwStorageCapability(String gwStorageCapability) {
        this.gwStorageCapability = gwStorageCapability;
    }

    public String getGwSupportAndroidVer() {
        return gwSupportAndroidVer;
    }

    public void setGwSupportAndroidVer(String gwSupportAndroidVer) {
        this.gwSupportAndroidVer = gwSupportAndroidVer;
    }

    public String getGwSupportIosVer() {
        return gwSupportIosVer;
    }

    public void setGwSupportIosVer(String gwSupportIosVer) {
        this.gwSupportIosVer = gwSupportIosVer;
    }

    @Override
    public int hashCode() {
        // This matches equals: null serials hash to 0, and two equal serials give equal hashes.
        return gwSn != null ? gwSn.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Device device = (Device) o;
        // For example, two devices with gwSn "A1" are equal whatever their gwName, and two with
        // null gwSn are equal to each other.
        return gwSn != null ? gwSn.equals(device.gwSn) : device.gwSn == null;
    }
}
