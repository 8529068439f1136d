/*
 * Entity for parental or access control, holding a count and a list of client records. Each
 * AccessUser carries an int access-control code, address, name and access mode. The nested enum
 * supplies the codes for accessCtrl. Copying is done by hand at both levels, so a clone shares no
 * list or record with the original.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：家长控制（访问控制）子模块实体类
 **/
public class RouterAccessControlEntity extends CloneObject{

    List<AccessUser> userList;//当前设备接入的设备用户的列表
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
     * Always gives the copy a new ArrayList, so its list is never null. A null or empty source
     * list returns it empty.
     */
    @Override
    public RouterAccessControlEntity clone() {

        RouterAccessControlEntity t = new RouterAccessControlEntity();
        t.userList = new ArrayList<>();
        t.userNum = this.userNum;
        if(this.userList == null || this.userList.size() <= 0){
            return t;
        }
        for (AccessUser user : this.userList){
            // AccessUser.clone here always returns a new object, so the null check never skips an
            // element. Null elements in the source list throw NullPointerException.
            AccessUser userCopy = user.clone();
            if(userCopy != null) t.userList.add(userCopy);
        }

        return t;
    }

    /**
     * Implements Cloneable and Serializable itself rather than extending CloneObject. Its clone
     * builds the copy by hand.
     */
    public static class AccessUser implements Cloneable, Serializable {

       int accessCtrl;//接入控制
       String ip;//客户端IP
       String mac;//客户端MAC
       String name;//客户端名
        private int userAccessMode;//用户的接入方式（有线/无线）

       public int getAccessCtrl() {
           return accessCtrl;
       }

       public String getIp() {
           return ip;
       }

       public String getMac() {
           return mac;
       }

       public String getName() {
           return name;
       }

        public int getUserAccessMode() {
            return userAccessMode;
        }

        public void setAccessCtrl(int accessCtrl) {
           this.accessCtrl = accessCtrl;
       }

       public void setIp(String ip) {
           this.ip = ip;
       }

       public void setMac(String mac) {
           this.mac = mac;
       }

       public void setName(String name) {
           this.name = name;
       }

        public void setUserAccessMode(int userAccessMode) {
            this.userAccessMode = userAccessMode;
        }

        /**
         * Copies all five fields into a new AccessUser without calling Object.clone, so no
         * CloneNotSupportedException can arise. Any new field must be added here as well.
         */
        @Override
       public AccessUser clone() {
           AccessUser t = new AccessUser();
           t.name = this.name;
           t.ip = this.ip;
           t.mac = this.mac;
           t.accessCtrl = this.accessCtrl;
           t.userAccessMode = this.userAccessMode;
           return t;
       }
    }

    /**
     * 接入控制枚举
     */
    public  enum AccessCtrlEnum{
        /**
         * Store getIndex, not ordinal: ACCESS.ordinal() is 0 but its index is 2, and
         * DENY.ordinal() is 1, which happens to equal its index.
         */
        ACCESS("允许",2),//允许
        DENY("不允许", 1);//不允许
        private String name;
        private int index;
        private AccessCtrlEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }
        public int getIndex() {
            return index;
        }
        public String getName() {
            return name;
        }
    }
}
