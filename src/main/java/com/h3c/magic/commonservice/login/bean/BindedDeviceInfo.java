/*
 * Holds one device bound to a user account: serial number, name, version, online state, sharing
 * and invitation details, and picture addresses. Two instances are equal when their serial numbers
 * match, so sets and maps keep one entry per device whatever the other fields hold. Natural order
 * follows sortNum ascending. isOnline compares the integer onlineStatus with the nested
 * OnlineStatus enum and does not read the string state field. The class is Serializable with a
 * fixed serialVersionUID.
 */
package com.h3c.magic.commonservice.login.bean;

import java.io.Serializable;

/**
 * 用户绑定设备列表数据实体
 */
public class BindedDeviceInfo implements Serializable,Comparable<BindedDeviceInfo> {

    /**
     * A fixed id keeps serialized instances readable as long as the field types stay compatible.
     */
    private static final long serialVersionUID = 10000L;

    private String userId;//用户id
    private String gwSn;//设备sn号
    private String gwName;
    private String gwVersion;
    private String primaryRouteSn;
    /**
     * 在线状态，在线ONLINE，离线OFFLINE，在线中WAIT
     */
    private String state;

    /**
     * 在线状态 0代表离线 1代表在线 2代表等待结果
     */
    private int onlineStatus;

    private boolean supportSmartDeviceManage;

    private int gwPdtSeriesNumber;
    private int gwPdtNumber;

    private String lastOptTime;

    private int gateWayId;//网关主键id

    private int shareStatus;

    private int bindCount;

    /**
     * Boxed, so a role can be absent (null) rather than zero.
     */
    private Integer role;

    private String inviterName;//邀请人姓名

    private String inviterPhone;

    private boolean binded;

    private String iotVersion;


    private String productUrl;

    private String picUrl;

    private int iconRsid;

    /**
     * Sort key read by compareTo; smaller values order first.
     */
    private int sortNum;

    /**
     * Identity is gwSn only, and only an object of exactly this class can be equal. A null gwSn
     * equals no other object and hashes to 0.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj != null){
            Class c = obj.getClass();
            if(BindedDeviceInfo.class == c){
                BindedDeviceInfo that = (BindedDeviceInfo)obj;
                // When that.gwSn is null, String.equals returns false.
                return this.gwSn != null && this.gwSn.equals(that.gwSn);
            }
        }
        return false;

    }

    /**
     * Consistent with equals because it hashes gwSn alone, so equal objects share a hash.
     */
    @Override
    public int hashCode() {
        return gwSn == null ? 0 : gwSn.hashCode();
    }

    public int getBindCount() {
        return bindCount;
    }

    public int getGateWayId() {
        return gateWayId;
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

    public String getGwVersion() {
        return gwVersion;
    }

    public int getIconRsid() {
        return iconRsid;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public String getIotVersion() {
        return iotVersion;
    }

    public String getLastOptTime() {
        return lastOptTime;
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

    public Integer getRole() {
        return role;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isBinded() {
        return binded;
    }

    public boolean isOnline() {
        // True only for status 1; both 0 (offline) and 2 (waiting) count as not online.
        return OnlineStatus.ONLINE.getStatus() == onlineStatus;
    }

    public boolean isSupportSmartDeviceManage() {
        return supportSmartDeviceManage;
    }

    public void setBindCount(int bindCount) {
        this.bindCount = bindCount;
    }

    public void setBinded(boolean binded) {
        this.binded = binded;
    }

    public void setGateWayId(int gateWayId) {
        this.gateWayId = gateWayId;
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

    public void setGwVersion(String gwVersion) {
        this.gwVersion = gwVersion;
    }

    public void setIconRsid(int iconRsid) {
        this.iconRsid = iconRsid;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public void setIotVersion(String iotVersion) {
        this.iotVersion = iotVersion;
    }

    public void setLastOptTime(String lastOptTime) {
        this.lastOptTime = lastOptTime;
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

    public void setRole(Integer role) {
        this.role = role;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupportSmartDeviceManage(boolean supportSmartDeviceManage) {
        this.supportSmartDeviceManage = supportSmartDeviceManage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BindedDeviceInfo() {
    }

    /**
     * Builds an instance carrying only the serial number, which is all that equals and hashCode
     * use in collection lookups.
     */
    public BindedDeviceInfo(String gwSn) {
        this.gwSn = gwSn;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Maps each status name to the integer kept in onlineStatus: 0, 1 and 2.
     */
    public enum OnlineStatus {
        /**
         * 离线
         */
        OFFLINE(0),   //手机端定义
        /**
         * 在线
         */
        ONLINE(1),
        /**
         * 等待结果
         */
        ONLINE_ING(2);

        // 成员变量
        int status;

        // 构造方法
        OnlineStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Changes the value on the enum constant itself, which is shared across the process, and
         * so also changes what isOnline compares against.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }

    @Override
    public int compareTo(BindedDeviceInfo o) {
        // Returns the difference of the sortNum values, negative when this comes first: sortNum 3
        // against 5 gives -2, so Collections.sort places this one earlier.
        return this.sortNum-o.getSortNum();
    }
}
