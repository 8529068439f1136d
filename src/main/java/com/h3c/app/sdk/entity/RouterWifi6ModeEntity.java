/*
 * Holds the Wi-Fi 6 secure-password mode as a single boxed code (0, 1 or 2), with a clone that
 * goes through the parent class.
 */
package com.h3c.app.sdk.entity;

public class RouterWifi6ModeEntity extends CloneObject {
    Integer uiwifi6Kep; // 是否开启启用wifi6安全组合密码及通过http修改密码。0：启用安全组合密码，且不允许通过http修改密码。 1：启用安全组合密码，允许通过http修改密码。2：不启用安全组合密码

    /**
     * Returns null until the setter runs, because the field is a boxed Integer. The setter takes
     * an int, so it cannot set the field back to null.
     */
    public Integer getUiwifi6Kep() {
        return uiwifi6Kep;
    }

    public void setUiwifi6Kep(int uiwifi6Kep) {
        this.uiwifi6Kep = uiwifi6Kep;
    }

    @Override
    public RouterWifi6ModeEntity clone() {
        return (RouterWifi6ModeEntity) super.clone();
    }
}
