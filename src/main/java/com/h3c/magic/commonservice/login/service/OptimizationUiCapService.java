/*
 * Declares an ARouter provider that returns the OptimizationUiCapability bean for a given sn
 * string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.OptimizationUiCapability;

public interface OptimizationUiCapService extends IProvider {
    OptimizationUiCapability getOptimizationUiCapability(String sn);
}
