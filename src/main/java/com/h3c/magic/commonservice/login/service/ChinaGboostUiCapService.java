/*
 * Declares an ARouter provider that returns the ChinaGboostUiCapability bean for a given sn
 * string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.ChinaGboostUiCapability;

public interface ChinaGboostUiCapService extends IProvider {
    ChinaGboostUiCapability getChinaGboostUiCapability(String sn);
}
