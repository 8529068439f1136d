/*
 * Declares an ARouter provider returning the MeshUiCapability bean for a given sn string.
 */
package com.h3c.magic.commonservice.login.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.MeshUiCapability;

public interface MeshUiCapService extends IProvider {
    MeshUiCapability getMeshUiCapability(String sn);
}
