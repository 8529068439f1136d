/*
 * Describes one invitation to share a gateway: the inviter, the gateway's SN, product number and
 * series, its picture, and numeric acceptance and read states. It sits on top of
 * CallResultEntity's call result. Equality and hashing use only gwSn, so two records for the same
 * gateway count as one in hash-based collections, whatever their inviter or state.
 */
package com.h3c.app.sdk.entity;

public class InviteRecordInfo extends CallResultEntity{

    /**
     * 邀请人Id
     */
    private Integer id;
    /**
     * 邀请人昵称
     */
    private String inviterName;
    /**
     * 邀请人手机号码
     */
    private String inviterPhone;
    /**
     * 网关名称
     */
    private String gwName;
    /**
     * 路由器sn码
     */
    private String gwSn;
    /**
     * 路由器产品号
     */
    private int gwPdtNumber;
    /**
     * 路由器产品线
     */
    private int gwPdtSeriesNumber;
    /**
     * 状态 0:发送邀请；1：已接受；2：已拒绝 3：被取消
     */
    private int state;

    /**
     * 读取状态  0：未读；1：已读
     */
    private int readState;

    /**
     * 网关产品图片url
     */
    private String picUrl;

    @Override
    public int hashCode() {
        // Calls gwSn.hashCode() directly, so gwSn must be set before the record is hashed, for
        // example before it is added to a HashSet.
        return gwSn.hashCode();
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        // Exact class check: an instance of a subclass is never equal to an InviteRecordInfo.
        if (null == obj || InviteRecordInfo.class != obj.getClass()) {
            return false;
        }

        InviteRecordInfo inviteRecordInfo = (InviteRecordInfo) obj;
        // Compares only gateway SNs, so records from two inviters for one gateway are equal. This
        // object's gwSn must be non-null; a null gwSn on the other record just yields false.
        return this.gwSn.equals(inviteRecordInfo.gwSn);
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

    /**
     * Returned as stored; values outside the documented 0 to 3 pass through unchanged.
     */
    public int getState() {
        return state;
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

    /**
     * Changing gwSn changes equals and hashCode, so it must not be altered while the record is in
     * a hash-based collection.
     */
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
