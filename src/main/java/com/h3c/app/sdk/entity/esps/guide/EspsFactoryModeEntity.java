package com.h3c.app.sdk.entity.esps.guide;

/**
 * 是否需要开启出厂模式 0-关闭 1-开启
 *
 */
public class EspsFactoryModeEntity {

    /**
     * An int flag, 0 or 1 per the class note, and 0 when never set.
     */
    public int factoryMode;

    // 是否是使用出厂密码登陆
    public int initialPasswd;
}
