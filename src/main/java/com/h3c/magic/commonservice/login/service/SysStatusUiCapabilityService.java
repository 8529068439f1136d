/*
 * Declares an ARouter provider that returns the SysStatusUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.SysStatusUiCapability;

public interface SysStatusUiCapabilityService extends IProvider {
    SysStatusUiCapability getSysStatusUiCapability(String sn);

}
