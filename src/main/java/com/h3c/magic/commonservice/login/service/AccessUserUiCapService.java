/*
 * Declares an ARouter provider that returns the AccessUserUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.AccessUserUiCapability;

public interface AccessUserUiCapService extends IProvider {
    AccessUserUiCapability getAccessUserUiCapability(String sn);
}
