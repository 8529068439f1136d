/*
 * Carries one device's icon lookup result on top of CallResultEntity: three icon URLs keyed by
 * brand, model and type, their offLine-prefixed counterparts, and the mac, type, model and brand
 * values of the device. Every field is public and also has a plain getter and setter that read or
 * write it with no checks, so both access paths see the same value.
 */
package com.h3c.app.sdk.entity;

/**
 * 用户设备实体类的请求返回
 *
 */

public class AccessUserIconEntity  extends CallResultEntity {
    /**
     * The URL fields pair up by key: brandUrl with offLineBrandUrl, modelUrl with offLineModelUrl,
     * and typeUrl with offLineTypeUrl.
     */
    public String brandUrl;
    public String modelUrl;
    public String typeUrl;
    public String offLineBrandUrl;
    public String offLineModelUrl;
    public String offLineTypeUrl;

    public String mac;
    public String type;
    public String model;
    public String brand;

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getModelUrl() {
        return modelUrl;
    }

    public void setModelUrl(String modelUrl) {
        this.modelUrl = modelUrl;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public void setTypeUrl(String typeUrl) {
        this.typeUrl = typeUrl;
    }

    public String getOffLineBrandUrl() {
        return offLineBrandUrl;
    }

    public void setOffLineBrandUrl(String offLineBrandUrl) {
        this.offLineBrandUrl = offLineBrandUrl;
    }

    public String getOffLineModelUrl() {
        return offLineModelUrl;
    }

    public void setOffLineModelUrl(String offLineModelUrl) {
        this.offLineModelUrl = offLineModelUrl;
    }

    public String getOffLineTypeUrl() {
        return offLineTypeUrl;
    }

    public void setOffLineTypeUrl(String offLineTypeUrl) {
        this.offLineTypeUrl = offLineTypeUrl;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
