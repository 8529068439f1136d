/*
 * Carries, for each band, the list of wireless modes the router offers and, for each mode, the
 * bandwidths it accepts. config covers 2.4G and config5G covers 5G, and both are built from the
 * nested ModeBandWidthInfo entries. The getters return the stored lists themselves, so a change
 * made through a getter reaches this object.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * 无线带宽及带宽模式列表获取
 */
public class RouterWifiBandWidthListEntity extends CloneObject {

    /**
     * 2.4G频段下的无线模式及每种无线模式支持的带宽配置列表
     */
    private List<ModeBandWidthInfo> config;
    /**
     * 5G频段下的无线模式及每种无线模式支持的带宽配置列表
     */
    private List<ModeBandWidthInfo> config5G;

    public List<ModeBandWidthInfo> getConfig() {
        return config;
    }

    public List<ModeBandWidthInfo> getConfig5G() {
        return config5G;
    }

    public void setConfig(List<ModeBandWidthInfo> config) {
        this.config = config;
    }

    public void setConfig5G(List<ModeBandWidthInfo> config5G) {
        this.config5G = config5G;
    }

    /**
     * One mode paired with its bandwidths; the class is static, so an entry can be created without
     * an outer instance.
     */
    public static class ModeBandWidthInfo extends CloneObject {

        /**
         * 无线模式所对应的可配置带宽，值用逗号分隔，如："20,40,80"
         */
        private String bandWidthList;
        /**
         * 无线模式
         */
        private String mode;

        public String getBandWidthList() {
            return bandWidthList;
        }

        public String getMode() {
            return mode;
        }

        public void setBandWidthList(String bandWidthList) {
            this.bandWidthList = bandWidthList;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }
}
