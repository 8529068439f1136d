package com.h3c.magic.commonservice.login.bean;

import java.util.List;

/**
 * @Description : WAN口设置UI能力点
 */
public class WanSetUiCapability {

    /**
     * 支持的上网类型
     */
    public List<NetTypeEnum> netTypeList;
}
