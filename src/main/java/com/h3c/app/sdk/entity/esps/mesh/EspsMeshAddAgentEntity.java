package com.h3c.app.sdk.entity.esps.mesh;

/**
 * <p>Description: [设置智慧网络添加从设备方式MT7697平台]</p>
 */
public class EspsMeshAddAgentEntity {
    /**
     * An int, unlike the other mesh switches, which are held as Strings.
     */
    public int addmode; //设置智慧网络添加从设备 模式 1:自动进入 0:手动进入

    public String devmac; //非必选 手动进入 且有设备入网 返回设备mac,为空则超时未入网。
}
