/*
 * Declares an ARouter provider returning the LedSwitchUICapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.LedSwitchUICapability;

public interface LedSwitchUiCapService extends IProvider {
    LedSwitchUICapability getLedSwitchUiCapability(String sn);
}
