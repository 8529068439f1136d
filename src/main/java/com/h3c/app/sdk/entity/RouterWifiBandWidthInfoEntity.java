/*
 * Holds the wireless mode currently selected on each band and the bandwidths that mode allows, as
 * plain strings. The 2.4G and 5G values sit in parallel fields that are set and read one by one.
 */
package com.h3c.app.sdk.entity;

/**
 * 无线带宽及带宽模式信息获取
 */
public class RouterWifiBandWidthInfoEntity extends CloneObject {
    /**
     * 选中模式对应的可配置带宽，值用逗号分隔，如："20,40,80"
     */
    private String bandWidth;
    /**
     * 5G counterpart of bandWidth, in the same comma-separated form.
     */
    private String bandWidth5G;
    /**
     * 选中的无线模式信息
     */
    private String mode;
    private String mode5G;

    public String getBandWidth() {
        return bandWidth;
    }

    public String getBandWidth5G() {
        return bandWidth5G;
    }

    public String getMode() {
        return mode;
    }

    public String getMode5G() {
        return mode5G;
    }

    public void setBandWidth(String bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setBandWidth5G(String bandWidth5G) {
        this.bandWidth5G = bandWidth5G;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setMode5G(String mode5G) {
        this.mode5G = mode5G;
    }
}
