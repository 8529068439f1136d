/*
 * Holds one gateway shared with the current user as a call result: the gateway's name, serial,
 * picture and product links, product series and number, online state, primary route serial and
 * bind count, plus the inviter's name and phone. Identity rests on gwSn alone. equals and hashCode
 * both read only that field, so two records with the same serial collapse into one entry in a
 * HashSet or HashMap, whatever their other fields hold.
 */
package com.h3c.app.sdk.entity;

/**
 * 被分享设备列表数据类
 */
public class ShareDeviceInfo extends CallResultEntity {
    /**
     * 网关名称
     */
    private String gwName;
    /**
     * 邀请人姓名
     */
    private String inviterName;
    /**
     * 邀请人电话
     */
    private String inviterPhone;
    /**
     * 网关系列号
     */
    private String gwSn;
    /**
     * 图片url
     */
    private String picUrl;
    private int gwPdtSeriesNumber;
    private int gwPdtNumber;
    /**
     * 在线状态
     */
    private int onlineStatus;
    /**
     * primaryRouteSn 主路由sn
     */
    private String primaryRouteSn;
    private String productUrl;

    public int getBindCount() {
        return bindCount;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    private int bindCount;

    /**
     * Names the integer kept in onlineStatus: OFFLINE is 0, ONLINE is 1 and ONLINE_ING is 2.
     * setStatus changes the code on the enum constant itself, so the new value is seen by every
     * caller that uses that constant.
     */
    public enum OnlineStatus {
        OFFLINE(0), ONLINE(1), ONLINE_ING(2);
        int status;

        OnlineStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public String getGwName() {
        return gwName;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public String getGwSn() {
        return gwSn;
    }

    public void setGwSn(String gwSn) {
        this.gwSn = gwSn;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance is never
        // equal to a ShareDeviceInfo, even with the same gwSn.
        Class cObj = obj.getClass();
        if (ShareDeviceInfo.class != cObj) {
            return false;
        }
        ShareDeviceInfo target = (ShareDeviceInfo) obj;
        // gwSn must be non-null on this object or the call throws NullPointerException; a null
        // gwSn on the target only gives false.
        return this.gwSn.equals(target.gwSn);
    }

    @Override
    public int hashCode() {
        // Hashes only gwSn, matching equals, so gwSn must again be non-null here.
        return this.gwSn.hashCode();
    }

    public int getGwPdtSeriesNumber() {
        return gwPdtSeriesNumber;
    }

    public void setGwPdtSeriesNumber(int gwPdtSeriesNumber) {
        this.gwPdtSeriesNumber = gwPdtSeriesNumber;
    }

    public int getGwPdtNumber() {
        return gwPdtNumber;
    }

    public void setGwPdtNumber(int gwPdtNumber) {
        this.gwPdtNumber = gwPdtNumber;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getPrimaryRouteSn() {
        return primaryRouteSn;
    }

    public void setPrimaryRouteSn(String primaryRouteSn) {
        this.primaryRouteSn = primaryRouteSn;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
