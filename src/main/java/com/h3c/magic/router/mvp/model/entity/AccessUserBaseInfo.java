package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

/**
 * Serializable record of one connected device, keyed by IP and MAC. equals and hashCode use only
 * userIp and userMac, so two records for the same address pair are equal even when names, controls
 * or byte counts differ. The boxed fields receiveBytes and onlineTime stay null until set.
 */
public class AccessUserBaseInfo implements Serializable{
    private String userMac;
    private String userIp; //登录设备IP地址
    private String userName;
    private String internetAllowCtrl; //是否允许该设备访问外网 allow/forbid/nonsupport
    private String wirelessAllowCtrl;//是否允许该设备使用2.4/5GWiFi allow/forbid/nonsupport
    /**
     * Defaults to 0, the wired value, when never set.
     */
    private int userAccessMode;//用户接入方式 0为有线 1 2.4G 2 5G
    private Long receiveBytes;
    //在线时长
    private Integer onlineTime;

    public String getInternetAllowCtrl() {
        return internetAllowCtrl;
    }

    public Integer getOnlineTime() {
        return onlineTime;
    }

    public Long getReceiveBytes() {
        return receiveBytes;
    }

    public int getUserAccessMode() {
        return userAccessMode;
    }

    public String getUserIp() {
        return userIp;
    }

    public String getUserMac() {
        return userMac;
    }

    public String getUserName() {
        return userName;
    }

    public String getWirelessAllowCtrl() {
        return wirelessAllowCtrl;
    }

    public void setInternetAllowCtrl(String internetAllowCtrl) {
        this.internetAllowCtrl = internetAllowCtrl;
    }

    public void setOnlineTime(Integer onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setReceiveBytes(Long receiveBytes) {
        this.receiveBytes = receiveBytes;
    }

    public void setUserAccessMode(int userAccessMode) {
        this.userAccessMode = userAccessMode;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWirelessAllowCtrl(String wirelessAllowCtrl) {
        this.wirelessAllowCtrl = wirelessAllowCtrl;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Builds 31 * hash(userIp) + hash(userMac), with null counting as 0. Changing either field
        // while the object is in a hash set or is a map key leaves it under the old hash.
        hashCode = hashCode * 31 + (userIp != null ? userIp.hashCode() : 0);
        hashCode = hashCode * 31 + (userMac != null ? userMac.hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj == null || obj.getClass() != AccessUserBaseInfo.class) {
            return false;
        }

        AccessUserBaseInfo rhs = (AccessUserBaseInfo) obj;

        // Two nulls compare equal; null against a value does not.
        boolean isUserIpEqual = this.userIp != null ? this.userIp.equals(rhs.userIp) : rhs.userIp == null;
        boolean isUserMacEqual = this.userMac != null ? this.userMac.equals(rhs.userMac) : rhs.userMac == null;
        return isUserIpEqual && isUserMacEqual;
    }
}
