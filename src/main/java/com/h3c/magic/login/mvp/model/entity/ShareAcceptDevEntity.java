/*
 * Represents a shared device as seen by the user who accepted it, adding the inviter's name and
 * phone and a background type to the base device fields. Equality is inherited, so it still
 * compares gwSn and gwName, and it only matches instances of this same class.
 */
package com.h3c.magic.login.mvp.model.entity;

public class ShareAcceptDevEntity extends ShareDevBasEntity {

    private String inviterName; // 邀请人名称

    private String inviterPhone; // 邀请人手机号

    /**
     * Public, so it can be read or written directly as well as through its accessors.
     */
    public int backgroundType; // 背景类型 0心情 1工作 2居家 3娱乐 4情侣 5客卧

    public int getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getInviterName() {
        return inviterName;
    }

    public String getInviterPhone() {
        return inviterPhone;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setInviterPhone(String inviterPhone) {
        this.inviterPhone = inviterPhone;
    }


}
