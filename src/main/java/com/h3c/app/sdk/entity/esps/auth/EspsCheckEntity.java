/*
 * Groups two public int flags, initialPasswd and factoryMode, in one object.
 */
package com.h3c.app.sdk.entity.esps.auth;

public class EspsCheckEntity {
    // 是否是初始密码
    public int initialPasswd;

    // 是否在出厂模式
    public int factoryMode;
}
