/*
 * Declares an ARouter provider that returns the SmartBandUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.SmartBandUiCapability;

public interface SmartBandUiCapService extends IProvider {
    SmartBandUiCapability getSmartBandUiCapability(String sn);
}
