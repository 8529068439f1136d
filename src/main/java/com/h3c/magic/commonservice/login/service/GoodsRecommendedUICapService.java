/*
 * Declares an ARouter provider whose only getter returns a GoodsRecommendUiCapability bean and,
 * unlike its sibling providers, takes no sn argument.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.GoodsRecommendUiCapability;

public interface GoodsRecommendedUICapService extends IProvider {
    GoodsRecommendUiCapability getGoodsRecommendUiCapability();
}
