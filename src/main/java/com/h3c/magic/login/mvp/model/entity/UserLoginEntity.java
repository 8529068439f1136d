/*
 * Holds a logged-in user's session data: credentials, a default-password flag, system and user
 * ids, an access token, the bound gateway's serial and name, and extension ids (uid, wxId,
 * appleId, phone, geTuiClientId). It has only the implicit no-argument constructor plus plain
 * getters and setters. It defines no equals or hashCode, so two instances compare by reference. A
 * fixed serialVersionUID keeps serialized copies compatible.
 */
package com.h3c.magic.login.mvp.model.entity;

import java.io.Serializable;

public class UserLoginEntity implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = 10001L;

    private String userName;
    private String userPwd;
    // 是否需要修改原始密码。0-不需要修改，1-需要修改。非空时：当用户使用规定的初始密码登录终端时，需要提示用户修改密码
    private int isDefaultPwd;

    private String userSystemId;
    private String accessToken;
    // 设备SN码。
    private String bindGwSn;
    //微信uid,扩展字段别删除
    private String uid;
    //微信id,扩展字段别删除
    private String wxId;
    //apple id,扩展字段别删除
    private String appleId;
    //用户电话号码,扩展字段别删除
    private String phone;
    //个推客户端id,扩展字段别删除
    private String geTuiClientId;
    //用户昵称
    private String userNickName;

    /**
     * Kept alongside userSystemId; the class enforces no link between the two.
     */
    private String userId;
    private String gwName;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppleId() {
        return appleId;
    }

    public String getBindGwSn() {
        return bindGwSn;
    }

    public String getGeTuiClientId() {
        return geTuiClientId;
    }

    public String getGwName() {
        return gwName;
    }

    /**
     * Returns 0 when never set, which the field comment defines as no password change needed.
     */
    public int getIsDefaultPwd() {
        return isDefaultPwd;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }
    /**
     * Returns exactly what setUserPwd stored, with no transformation in this class.
     */
    public String getUserPwd() {
        return userPwd;
    }
    public String getUserSystemId() {
        return userSystemId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public void setBindGwSn(String bindGwSn) {
        this.bindGwSn = bindGwSn;
    }

    public void setGeTuiClientId(String geTuiClientId) {
        this.geTuiClientId = geTuiClientId;
    }
    public void setGwName(String gwName) {
        this.gwName = gwName;
    }
    public void setIsDefaultPwd(int isDefaultPwd) {
        this.isDefaultPwd = isDefaultPwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserSystemId(String userSystemId) {
        this.userSystemId = userSystemId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

}
