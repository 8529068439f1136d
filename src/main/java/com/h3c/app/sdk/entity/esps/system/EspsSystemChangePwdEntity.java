/*
 * Holds the old and new password strings for a password change.
 */
package com.h3c.app.sdk.entity.esps.system;

/**
 * 更改web登录密码
 */
public class EspsSystemChangePwdEntity {
    public String oldPass;
    public String newPass;
}
