/*
 * Base record for a shared device: its serial, name, series and model numbers, picture and product
 * URLs, online status, primary route serial and an icon resource id. Subclasses extend it with
 * extra fields. Equality and hashing depend on gwSn and gwName only.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class ShareDevBasEntity implements Serializable {

    public String gwSn;
    public String gwName;
    // 设备系列编号
    public int gwPdtSeriesNumber;
    // 设备型号
    public int gwPdtNumber;
    public String picUrl;
    public int onlineStatus;
    public String productUrl;
    public String primaryRouteSn;
    /**
     * The only private field, reached through its accessors; like every field except gwSn and
     * gwName, it is outside equality.
     */
    private int iconRsid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Uses getClass rather than a fixed class, so subclasses inherit a working equals, but
        // instances of two different subclasses never match even with the same serial.
        if (obj == null || getClass() != obj.getClass())
            return false;
        ShareDevBasEntity o = (ShareDevBasEntity) obj;
        // gwSn and gwName must be non-null on this instance. Renaming a device changes its
        // identity, so an entry renamed while in a HashSet can no longer be found.
        return gwSn.equals(o.gwSn) && gwName.equals(o.gwName);
    }

    public String getGwName() {
        return gwName;
    }

    public int getGwPdtNumber() {
        return gwPdtNumber;
    }

    public int getGwPdtSeriesNumber() {
        return gwPdtSeriesNumber;
    }

    public String getGwSn() {
        return gwSn;
    }

    public int getIconRsid() {
        return iconRsid;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrimaryRouteSn() {
        return primaryRouteSn;
    }

    public String getProductUrl() {
        return productUrl;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31*h(gwSn)+h(gwName), mirroring equals.
        return gwSn.hashCode() * 31 + gwName.hashCode();
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public void setGwPdtNumber(int gwPdtNumber) {
        this.gwPdtNumber = gwPdtNumber;
    }

    public void setGwPdtSeriesNumber(int gwPdtSeriesNumber) {
        this.gwPdtSeriesNumber = gwPdtSeriesNumber;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public void setIconRsid(int iconRsid) {
        this.iconRsid = iconRsid;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrimaryRouteSn(String primaryRouteSn) {
        this.primaryRouteSn = primaryRouteSn;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

}
