/*
 * Mutable holder for the signed-in user's session: push client id, token, login flag and several
 * distinct user identifiers. Every field is read and written through plain accessors with no
 * validation. The only derived value is the default-password flag, which is stored as an int and
 * read as a boolean.
 */
package com.h3c.magic.commonservice.login.bean;

public class UserInfo {

    private String geTuiClientId;// 个推clientId
    private String token;
    private boolean isLoginSucess;
    private String uid; // 临时用户id（app获取uuid）
    private String userName; // 云后台接口来的userName
    private String userNickName;
    private String userPhone;
    private String userId; // 由用户名获取的id（原来的userid）
    private String userSystemId; //后台生成的userId（标识标签的唯一id）
    /**
     * Set through setIsDefaultPwd. isDefaultPwd() returns true only for exactly 1, so 0, 2 or -1
     * all read as false.
     */
    private int isDefaultPwd;

    public UserInfo() {
    }

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getGeTuiClientId() {
        return geTuiClientId;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Still returns whatever setUserId stored. userSystemId is a separate field and is never
     * substituted here.
     */
    @Deprecated
    public String getUserId() {
        return userId;
    }

    @Deprecated
    public String getUserName() {
        return userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserSystemId() {
        return userSystemId;
    }


    public boolean isDefaultPwd() {
        return isDefaultPwd == 1;
    }

    public boolean isLoginSucess() {
        return isLoginSucess;
    }

    public void setGeTuiClientId(String geTuiClientId) {
        this.geTuiClientId = geTuiClientId;
    }

    public void setIsDefaultPwd(int isDefaultPwd) {
        this.isDefaultPwd = isDefaultPwd;
    }

    public void setLoginSucess(boolean loginSucess) {
        isLoginSucess = loginSucess;
    }

    public void setToken(String token) {
        this.token = token;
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

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserSystemId(String userSystemId) {
        this.userSystemId = userSystemId;
    }

    /**
     * Three lookup outcomes nested here. UserInfo itself never stores or returns one, so the enum
     * serves callers only as a shared type.
     */
    public enum DefaultLoginEnum {
        USER_NOT_EXIST, GW_NOT_EXIST, GW_EXIST
    }
}
