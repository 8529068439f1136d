/*
 * Declares an ARouter provider returning the TimingUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.TimingUiCapability;

public interface TimingUiCapService extends IProvider {
    TimingUiCapability getTimingUiCapability(String sn);
}
