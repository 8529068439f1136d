/*
 * Read-only view of one temporary door-lock password: id, password text, validity window and
 * description. The start and end times stay strings that this class never parses, and it has no
 * setters.
 */
package com.h3c.app.sdk.entity.door;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 门锁临时密码
 */
public class DoorlockTemppwd extends CallResultEntity {

    private int passwdId;
    private String passwd;
    private String startTime;
    private String endTime;
    private String description;

    public int getPasswdId() {
        return passwdId;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }
}
