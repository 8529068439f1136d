/*
 * Declares an ARouter provider returning the WanSetUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.WanSetUiCapability;

public interface WanSetUiCapService extends IProvider {
    WanSetUiCapability getWanSetUiCapability(String sn);
}
