/*
 * Read-only record of an invited user's phone, display name and image. The class has getters only
 * and never assigns the three strings itself.
 */
package com.h3c.app.sdk.entity;

/**
 * 被邀请分享的用户信息
 */
public class InviteUserEntity extends CallResultEntity {

    private String userPhone;
    private String name;
    private String img;

    public String getUserPhone() {
        return userPhone;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
