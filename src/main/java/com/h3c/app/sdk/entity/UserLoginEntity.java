/*
 * Keeps the logged-in user's session data: system uid, user ids, bound gateway serial and name,
 * phone and user name, password error count, access token, push client id, linked third-party ids,
 * a default-password flag and a device uuid. Most members are plain stored fields. The two gateway
 * getters turn missing values into empty strings. The system-id setter returns the object for
 * chaining, while every other setter returns void.
 */
package com.h3c.app.sdk.entity;

import com.h3c.app.sdk.util.CommonUtils;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * 用户登录信息
 */
public class UserLoginEntity extends CallResultEntity {

    /**
     * 系统uid
     */
    private String uid;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户关联网关序列号
     */
    private String bindGwSn;

    /**
     * 用户网关昵称
     */
    private String gwName;
    /**
     * 用户名,手机作为用户名
     */
    private String userName;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 系统账号随机生成的id
     */
    private String userSystemId;
    /**
     * 密码错误次数
     */
    private int pwdErrNum;
    /**
     * 访问凭证
     */
    private String accessToken;

    /**
     * 个推标识
     */
    private String geTuiClientId;

    private String wxId;

    private String appleId;

    /**
     * 是否为默认密码
     */
    private int isDefaultPwd;
    private String devUuid;

    /**
     * Returning this lets the call feed straight into another, so
     * entity.setUserSystemId(id).getUserSystemId() returns id.
     */
    public UserLoginEntity setUserSystemId(String userSystemId) {
        this.userSystemId = userSystemId;
        return this;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // The copy comes from the superclass clone chain. On CloneNotSupportedException the
            // failure is logged and null is returned, so callers must check for null before using
            // the result.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            SDKKJLoger.log(String.valueOf(UserLoginEntity.class) + " clone exception!");
        }
        return obj;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppleId() {
        return appleId;
    }

    public String getBindGwSn() {
        // Returns "" whenever CommonUtils.isEmpty reports the stored serial empty, and otherwise
        // the serial as stored, so callers can compare the result without a null check.
        return CommonUtils.isEmpty(bindGwSn) ? "" : bindGwSn;
    }

    public String getDevUuid() {
        return devUuid;
    }

    public String getGeTuiClientId() {
        return geTuiClientId;
    }

    public String getGwName() {
        // Only null is replaced by ""; an already empty name passes through unchanged.
        return gwName == null ? "" : gwName;
    }

    public int getIsDefaultPwd() {
        return isDefaultPwd;
    }

    public String getPhone() {
        return phone;
    }

    public int getPwdErrNum() {
        return pwdErrNum;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return CommonUtils.isEmpty(userId) ? "" : userSystemId;
    }

    public String getUserName() {
        return userName;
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

    public void setDevUuid(String devUuid) {
        this.devUuid = devUuid;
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

    public void setPwdErrNum(int pwdErrNum) {
        this.pwdErrNum = pwdErrNum;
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

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }
}
