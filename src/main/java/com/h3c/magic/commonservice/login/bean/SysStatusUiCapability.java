package com.h3c.magic.commonservice.login.bean;

/**
 * @Description : 系统当前状态UI能力点
 */
public class SysStatusUiCapability {

    /**
     * 是否支持系统状态远程查询
     */
    public boolean isSysStatusSupported;

    /**
     * 系统当前状态type类型，标记系统当前状态是在搜索结果页面显示还是在智能限速tab页显示
     */
    public EleTypeEnum statusEleType;

    /**
     * 备用的校验标志位C
     */
    public boolean isSysStatusFlagC;

    /**
     * 备用的校验标志位D
     */
    public boolean isSysStatusFlagD;

    /**
     * 备用的校验标志位E
     */
    public boolean isSysStatusFlagE;
}
