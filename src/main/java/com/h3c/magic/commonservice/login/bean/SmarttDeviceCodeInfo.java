/*
 * Holds only a numeric code; the constructor's name and model arguments and both setters leave no
 * state behind.
 */
package com.h3c.magic.commonservice.login.bean;

public class SmarttDeviceCodeInfo {

    public SmarttDeviceCodeInfo(){}

    public SmarttDeviceCodeInfo(String deviceName, String deviceModel, int code) {
        this.code = code;
    }

    int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDeviceName(String s) {
    }

    public void setDeviceModel(String s) {
    }
}
