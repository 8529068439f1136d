/*
 * Serializable speed snapshot for one device, keyed by userMac and userIp. equals and hashCode
 * read only those two fields, so a fresh sample for the same device equals the previous one
 * whatever its rates, online time or byte count. The rates are kept as strings, unlike the int
 * rates in AccessUserInfo.
 */
package com.h3c.magic.router.mvp.model.entity;

import java.io.Serializable;

public class AccessUserSpeedInfo implements Serializable{
    private String userMac;
    private String userIp;
    private String txRate;
    private String rxRate;
    private Integer onlineTime;
    private Long receiveBytes;
    public AccessUserSpeedInfo(){
    }
    /**
     * A MAC-only instance keeps userIp null and therefore equals only instances whose userIp is
     * also null.
     */
    public AccessUserSpeedInfo(String userMac){
        this.userMac = userMac;
    }
    public AccessUserSpeedInfo(String userMac,String userIp){
        this.userMac = userMac;
        this.userIp = userIp;
    }

    public Integer getOnlineTime() {
        return onlineTime;
    }

    public Long getReceiveBytes() {
        return receiveBytes;
    }

    public String getRxRate() {
        return rxRate;
    }

    public String getTxRate() {
        return txRate;
    }

    public String getUserIp() {
        return userIp;
    }

    public String getUserMac() {
        return userMac;
    }

    public void setOnlineTime(Integer onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setReceiveBytes(Long receiveBytes) {
        this.receiveBytes = receiveBytes;
    }

    public void setRxRate(String rxRate) {
        this.rxRate = rxRate;
    }

    public void setTxRate(String txRate) {
        this.txRate = txRate;
    }

    public void setUserIp(String userIp) {
        this.userIp = userIp;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    @Override
    public int hashCode(){
        int hashCode = 0;
        // Hashes the MAC before the IP, 31 * hash(userMac) + hash(userIp), with null as 0. The
        // hash stays stable only while both fields are unchanged.
        hashCode = hashCode * 31 + (userMac != null ? userMac.hashCode() : 0);
        hashCode = hashCode * 31 + (userIp != null ? userIp.hashCode() : 0);
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so subclasses never compare equal.
        if (obj == null || obj.getClass() != AccessUserSpeedInfo.class) {
            return false;
        }

        AccessUserSpeedInfo rhs = (AccessUserSpeedInfo) obj;

        boolean isUserMacEqual = this.userMac != null ? this.userMac.equals(rhs.userMac) : rhs.userMac == null;
        boolean isUserIpEqual = this.userIp != null ? this.userIp.equals(rhs.userIp) : rhs.userIp == null;
        return isUserMacEqual && isUserIpEqual;
    }

}
