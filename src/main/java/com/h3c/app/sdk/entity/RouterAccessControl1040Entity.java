/*
 * Response listing the client devices attached to the router, as a count plus a list of AccessUser
 * records. The records carry address, brand, online state, access rights and accelerator settings.
 * clone gives a copy whose list is always a new ArrayList, with each user copied one at a time
 * through CloneObject.clone.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：客户端数据获取响应实体1040
 **/
public class RouterAccessControl1040Entity extends CloneObject {
    /**
     * Null until set; userNum is stored apart from it and is not derived from its size.
     */
    List<AccessUser> userList;
    int userNum;//当前接入的设备数量。

    public List<AccessUser> getUserList() {
        return userList;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserList(List<AccessUser> userList) {
        this.userList = userList;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    /**
     * Made public so callers outside the package can copy the response, with the return type
     * narrowed to this class.
     */
    @Override
    public RouterAccessControl1040Entity clone() {
        RouterAccessControl1040Entity t = new RouterAccessControl1040Entity();
        // The copy always gets a non-null list, even when the source list is null.
        t.userList = new ArrayList<>();
        t.userNum = this.userNum;
        // A null or empty source returns the copy with the empty list and the same userNum.
        if (this.userList == null || this.userList.size() <= 0) {
            return t;
        }

        // Every element must be non-null, since clone is called on it directly. A null copy is
        // skipped, so the list can shrink while userNum stays the same: 3 source users with one
        // null copy give 2 elements and userNum 3.
        for (AccessUser user : this.userList) {
            AccessUser userCopy = (AccessUser) user.clone();
            if (userCopy != null) {
                t.userList.add(userCopy);
            }
        }

        return t;
    }

     /**
      * Client record that overrides no clone method of its own, so copying it relies on
      * CloneObject.clone.
      */
     public static class AccessUser  extends CloneObject {

        private String accessMode;//接入模式
        private String deviceBrand;//设备品牌
         private String deviceType;//设备类型
         private String internetAllow;//互联网控制
        /**
         * Boxed fields such as this can be null when the value is absent. Assigning a null getter
         * result to an int throws NullPointerException.
         */
        private Integer internetEnable;//是否允许上网（互联网权限）
        private String lastOnLineTime;//最后上线时间
        private String online;//在线状态
        private Integer isWifi6Dev;//是否为wifi6设备
        private String userAccessPoint;//接入点
         private String userIp;//客户端IP
        private String userMac;//客户端MAC
        private String userName;//客户端备注名
        private Integer userNegotiation;//客户端有限协商速率
        /**
         * Primitive fields such as this read 0 when never set, so 0 cannot be told apart from a
         * missing value.
         */
        private int userRSSI;//WIFI信号强度
        private Integer userChannel;//客户端当前频道
        private String wirelessAllow;//无线连接权限控制
        private String gameAccelerator;//游戏加速
         private String videoAccelerator;//视频加速
        private int userSignShow;//客户端信号显示
         /**
          * The explicit 0 matches the int default; it only makes the starting value visible.
          */
         private int gameAcctype=0;//游戏加速状态的控制

         /**
          * Getters hand back stored values unchanged; the boxed ones may return null.
          */
         public String getAccessMode() {
             return accessMode;
         }

         public String getDeviceBrand() {
             return deviceBrand;
         }

         public String getDeviceType() {
             return deviceType;
         }

         public String getGameAccelerator() {
             return gameAccelerator;
         }

         public int getGameAcctype() {
             return gameAcctype;
         }

         public String getInternetAllow() {
             return internetAllow;
         }

         public Integer getInternetEnable() {
             return internetEnable;
         }

         public Integer getIsWifi6Dev() {
             return isWifi6Dev;
         }

         public String getLastOnLineTime() {
             return lastOnLineTime;
         }

         public String getOnline() {
             return online;
         }

         public String getUserAccessPoint() {
             return userAccessPoint;
         }

         public Integer getUserChannel() {
             return userChannel;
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

         public Integer getUserNegotiation() {
             return userNegotiation;
         }

         public int getUserRSSI() {
             return userRSSI;
         }

         public int getUserSignShow() {
             return userSignShow;
         }

         public String getVideoAccelerator() {
             return videoAccelerator;
         }

         public String getWirelessAllow() {
             return wirelessAllow;
         }

         /**
          * Setters store any value without checks; allow fields are free strings with no fixed set
          * of values enforced.
          */
         public void setAccessMode(String accessMode) {
             this.accessMode = accessMode;
         }

         public void setDeviceBrand(String deviceBrand) {
             this.deviceBrand = deviceBrand;
         }

         public void setDeviceType(String deviceType) {
             this.deviceType = deviceType;
         }

         public void setGameAccelerator(String gameAccelerator) {
             this.gameAccelerator = gameAccelerator;
         }

         public void setGameAcctype(int gameAcctype) {
             this.gameAcctype = gameAcctype;
         }

         public void setInternetAllow(String internetAllow) {
             this.internetAllow = internetAllow;
         }

         public void setInternetEnable(Integer internetEnable) {
             this.internetEnable = internetEnable;
         }

         public void setIsWifi6Dev(Integer isWifi6Dev) {
             this.isWifi6Dev = isWifi6Dev;
         }

         public void setLastOnLineTime(String lastOnLineTime) {
             this.lastOnLineTime = lastOnLineTime;
         }

         public void setOnline(String online) {
             this.online = online;
         }

         public void setUserAccessPoint(String userAccessPoint) {
             this.userAccessPoint = userAccessPoint;
         }

         public void setUserChannel(Integer userChannel) {
             this.userChannel = userChannel;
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

         public void setUserNegotiation(Integer userNegotiation) {
             this.userNegotiation = userNegotiation;
         }

         public void setUserRSSI(int userRSSI) {
             this.userRSSI = userRSSI;
         }

         public void setUserSignShow(int userSignShow) {
             this.userSignShow = userSignShow;
         }

         public void setVideoAccelerator(String videoAccelerator) {
             this.videoAccelerator = videoAccelerator;
         }

         public void setWirelessAllow(String wirelessAllow) {
             this.wirelessAllow = wirelessAllow;
         }
     }
}
