/*
 * Declares an ARouter provider returning the ToolsUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;

public interface ToolsUiCapService extends IProvider {
    ToolsUiCapability getToolsUiCapability(String sn);
}
