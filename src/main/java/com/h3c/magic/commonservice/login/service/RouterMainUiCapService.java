/*
 * Declares an ARouter provider returning the RouterMainUiCapability bean for a given gwSn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;

/**
 *
 * 管理路由器支持的能力
 */
public interface RouterMainUiCapService extends IProvider {
    RouterMainUiCapability getRouterMainUiCapability(String gwSn);

}
