/*
 * Declares an ARouter provider returning the GuideUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.GuideUiCapability;

public interface GuideUiCapabilityService extends IProvider{
    GuideUiCapability getGuideUiCapability(String sn);
}
