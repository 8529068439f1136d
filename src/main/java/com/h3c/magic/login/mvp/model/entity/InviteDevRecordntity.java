/*
 * Describes one device-sharing invitation. It holds the device's serial, name, series and model
 * numbers and picture URL, the inviter's name and phone, and accepted and read flags stored as 1
 * or 0. Identity rests on the Integer id alone. A record whose id is null equals only itself, so
 * unsaved records never collapse together in a set.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class InviteDevRecordntity implements Serializable {
    /**
     * Boxed so it can be null; equals and hashCode treat a null id as having no identity.
     */
    Integer id;

    public String gwSn;
    public String gwName;
    // 设备系列编号
    public int gwPdtSeriesNumber;
    // 设备型号
    public int gwPdtNumber;
    public String picUrl;
    private String inviterName; // 邀请人名称

    private String inviterPhone; // 邀请人手机号

    private int state; // 是否被接受: 1.是 0.否

    private int readState; // 是否已读: 1.是 0.否


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || InviteDevRecordntity.class != obj.getClass())
            return false;
        InviteDevRecordntity entity = (InviteDevRecordntity) obj;
        // Both ids must be non-null. With either one null, the result is false even for two
        // null-id records, so only the reference check above can match them.
        return id != null && entity.id != null && id.equals(entity.id);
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

    public Integer getId() {
        return id;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getReadState() {
        return readState;
    }

    public int getState() {
        return state;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which stays consistent with equals because a null-id record
        // never equals another object.
        return id != null ? id.hashCode() : 0;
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setState(int state) {
        this.state = state;
    }

}
