package com.h3c.app.sdk.entity;

/**
 * WLAN加密信息(1095)应答实体，字段与设置请求相同
 */
public class RouterWifiEncryptionInfoEntity extends RouterWifiEncryptionReqEntity {
}
