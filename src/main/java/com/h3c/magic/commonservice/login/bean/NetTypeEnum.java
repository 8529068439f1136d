package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 支持的上网类型
 */
public enum NetTypeEnum {

    /**
     * 静态IP模式
     */
    STATIC_IP,

    /**
     * 动态IP模式
     */
    DHCP,

    /**
     * 旧版PPPOE宽带拨号
     */
    PPPOE,

    /**
     * 新版PPPOE宽带拨号
     */
    PPPOE_M,

    /**
     * 无线中继
     */
    REPEATER,

    /**
     * 有线中继：bridge ppt混合模式
     */
    BRIDGE,

    /**
     * PPTP有线中继
     */
    BRIDGE_M,

    /**
     * The lone semicolon closes the constant list. With the trailing comma above, a new constant
     * can be added before it without touching the previous line.
     */
    ;
}
