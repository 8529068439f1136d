/*
 * Lists the steps of the network setup guide, each with a number and a display title, read back
 * through getIndex and getName. Indexes run 1 to 13 in declaration order, so each index equals
 * ordinal() plus 1.
 */
package com.h3c.magic.router.mvp.model.entity;

/**
 * 上网向导步骤
 */
public enum GuideStepEnum {

    /**
     * 第一步，选择上网模式
     */
    STEP_CHOOSE_NET(1, "选择上网模式"),
    /**
     * 第2步，自动方式（DHCP）
     */
    STEP_DHCP(2, "自动方式（DHCP）"),
    /**
     * 第3步，宽带拨号（PPPoE)
     */
    STEP_PPPOE(3, "宽带拨号（PPPoE)"),
    /**
     * 第4步，手动方式（静态IP）
     */
    STEP_STATIC_IP(4, "手动方式（静态IP）"),
    /**
     * 第5步，无线中继
     */
    STEP_WIRELESS_REPEATER(5, "无线中继"),
    /**
     * 第6步，有线中继（AP）
     */
    STEP_BRIDGE(6, "有线中继（AP）"),
    /**
     * 第7步,连接上级路由器
     */
    STEP_BRIDGE_M(7, "连接上级路由器"),
    /**
     * 8步,作为存储路由器使用
     */
    STEP_PPPOE_M(8, "作为存储路由器使用"),
    /**
     * 第9步，设置wifi
     */
    STEP_SET_WIFI(9, "设置wifi"),
    /**
     * 第10步，检查上网环境
     */
    STEP_NET_CHECK(10, "检查上网环境"),

    /**
     * 第11步，自动方式（DHCP）
     */
    STEP_DHCP_V4(11, "自动方式（DHCP）"),

    /**
     * 第12步，LAN-WAN冲突页面
     */
    STEP_LAN_SET(12, "LAN-WAN冲突页面"),

    /**
     * 第13步，无线中继
     */
    STEP_REPEATER_SET(13, "无线中继（Repeater）");

    /**
     * Titles repeat, since STEP_DHCP and STEP_DHCP_V4 carry the same DHCP title, so the index, not
     * the title, is what tells steps apart.
     */
    private int index;
    private String name;

    GuideStepEnum(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
