/*
 * Declares no methods; it only marks a provider type for ARouter lookup.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BlackWhiteUiCapService extends IProvider {
}
