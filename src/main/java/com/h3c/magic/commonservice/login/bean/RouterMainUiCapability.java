/*
 * Public, mutable flags and entry types that tell the router overview screen which features and
 * tray tabs to show.
 */
package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 首页路由器概览界面UI能力点
 */
public class RouterMainUiCapability {

    /**
     * 是否支持首页路由器概览界面UI
     */
    public boolean isSupportMainUi;

    /**
     * 首页路由器概览界面UI的版本
     */
    public int mainUiVersion;

    /**
     * 是否在搜索的tab中支持Wi-Fi设置搜索的关键字
     */
    public boolean isSupportWifiSet;

    /**
     * 托盘tab的入口类型
     */
    public EleTypeEnum topEleType;
    /**
     * Second and third tray entry types beside topEleType. They stay null until a caller assigns
     * them.
     */
    public EleTypeEnum secondEleType;
    public EleTypeEnum thirdEleType;

    /**
     * 是否支持主界面的QoS功能
     */
    public boolean isSupportQos;

    /**
     * 是否支持主界面的硬盘状态展示功能
     */
    public boolean isSupportDiskState;
}
