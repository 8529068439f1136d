package com.h3c.app.sdk.entity.esps.mesh;

/**
 * <p>Description: [回程网络配置 MT7697平台 MT7615主从均可设置]</p>
 */
public class EspsMeshBackhaulEntity {
    /**
     * Plain Strings; this class enforces no length or character limits.
     */
    public String ssid; //SSID

    public String key;  //密钥

    public String encrypt;  //加密类型
//    - [ none:WPA_NONE, wep:WPA_WEP, psk:WPA_TKIP ,    psk2:WPA_CCMP, psk-mixed:WPA_TKIP&WEP ]

    public String auth; //2.4GHz 认证类型 open |wpapsk | wpa2psk | mixed-psk
//    - [ open,wpapsk ,wpa2psk ,mixed-psk ]
//    open 开放，即不加密
//    wpapsk 采用 WPA 预共享密钥认证
//    wpa2psk 采用 WPA2 预共享密钥认证
//    mixed-psk 采用 WPA/WPA2 预共享密钥认证
}
