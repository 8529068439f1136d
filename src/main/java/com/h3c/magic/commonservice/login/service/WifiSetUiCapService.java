/*
 * Declares an ARouter provider that returns the WifiSetUiCapability bean for a given gwSn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;

public interface WifiSetUiCapService extends IProvider {
    WifiSetUiCapability getWifiSetUiCapability(String gwSn);
}
