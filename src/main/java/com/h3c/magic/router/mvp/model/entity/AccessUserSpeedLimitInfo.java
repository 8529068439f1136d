/*
 * Mutable holder for one device's speed limit settings: it is addressed by mac and ip and carries
 * upload and download limits, priority, mode, a sort position and a name. It defines no equals or
 * hashCode and is not Serializable, so lists and sets compare instances by identity and it cannot
 * be written through Java serialization.
 */
package com.h3c.magic.router.mvp.model.entity;

public class AccessUserSpeedLimitInfo{
    private String mac;
    private String ip;
    private int uploadLimit;
    private int downloadLimit;
    private int priority;
    private int limitMode;
    /**
     * Nothing in this class reads sortIndex; it only carries the value, which defaults to 0.
     */
    private int sortIndex;
    private String limitName;
    public int getLimitMode() {
        return limitMode;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getDownloadLimit() {
        return downloadLimit;
    }

    public int getUploadLimit() {
        return uploadLimit;
    }

    public int getPriority() {
        return priority;
    }

    public String getLimitName() {
        return limitName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLimitMode(int limitMode) {
        this.limitMode = limitMode;
    }

    public void setDownloadLimit(int downloadLimit) {
        this.downloadLimit = downloadLimit;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLimitName(String limitName) {
        this.limitName = limitName;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setUploadLimit(int uploadLimit) {
        this.uploadLimit = uploadLimit;
    }
}
