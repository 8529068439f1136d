/*
 * Request that sets the internet and wireless permissions, IP and name of one client identified by
 * MAC. All five fields are strings. No values are enforced for the two allow-control fields. clone
 * delegates to CloneObject and narrows the return type.
 */
package com.h3c.app.sdk.entity;

/**
 * 功    能：单个客户端设置请求实体1043
 **/
public class RouterAccessUserSingleSet1043ReqEntity extends CloneObject {
    private String internetAllowCtrl;//是否允许接入互联网
    private String userIp;//当前接入的设备IP地址
    private String userMac;//当前接入的设备MAC地址
    private String userName;//当前接入的设备名称
    private String wirelessAllowCtrl;//是否允许无线连接

    public String getInternetAllowCtrl() {
        return internetAllowCtrl;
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


    /**
     * Made public with a narrowed return type. Whatever CloneObject.clone does with the fields,
     * they are immutable Strings, so changing one copy cannot alter the other through shared
     * values.
     */
    @Override
    public RouterAccessUserSingleSet1043ReqEntity clone() {

        RouterAccessUserSingleSet1043ReqEntity t = (RouterAccessUserSingleSet1043ReqEntity) super.clone();

        return t;
    }


}
