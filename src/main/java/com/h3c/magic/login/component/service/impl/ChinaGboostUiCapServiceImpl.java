/*
 * Registered as a routed service, this class reports whether the China game-boost UI is enabled
 * for a gateway. It needs a communication version of at least 3 and the GBOOST_CHINA_BATCH_INFO
 * router capability.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonservice.login.bean.ChinaGboostUiCapability;
import com.h3c.magic.commonservice.login.service.ChinaGboostUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/chinaGboostService")
public class ChinaGboostUiCapServiceImpl implements ChinaGboostUiCapService {

    @Override
    public void init(Context context) {
    }

    @Override
    public ChinaGboostUiCapability getChinaGboostUiCapability(String gwSn) {
        ChinaGboostUiCapability chinaGboostUiCapability = new ChinaGboostUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        // Unknown or null serials get a default capability object with its class defaults.
        if (null == deviceInfoMap || null == gwSn || null == deviceInfoMap.get(gwSn)) {
            return chinaGboostUiCapability;
        }

        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(gwSn);

        int gwCommVersion = deviceInfoEntity.getGwCommVersion();
        // Both conditions must hold. For example, version 2 yields false even with the capability,
        // and version 3 without it also yields false.
        chinaGboostUiCapability.enabled = gwCommVersion >= 3 &&
                CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GBOOST_CHINA_BATCH_INFO, deviceInfoEntity);

        return chinaGboostUiCapability;
    }
}
