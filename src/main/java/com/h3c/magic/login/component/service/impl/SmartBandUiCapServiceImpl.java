/*
 * Reports smart-bandwidth UI capabilities for one device. It looks the serial number up in the
 * shared LoginCacheMem device map and, only when an entry exists, fills two flags from
 * CapabilityUtil router checks. It is published as an ARouter service under its route path, and
 * its init is empty, so no setup call is needed first.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.SmartBandUiCapability;
import com.h3c.magic.commonservice.login.service.SmartBandUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/SmartBandService")
public class SmartBandUiCapServiceImpl implements SmartBandUiCapService {
    @Override
    public void init(Context context) {

    }

    @Override
    public SmartBandUiCapability getSmartBandUiCapability(String deviceSn) {
        // Created up front so a non-null bean comes back even for a null serial, a missing cache
        // or an unknown device; its flags then keep the bean's own defaults.
        SmartBandUiCapability capability = new SmartBandUiCapability();

        Map<String, DeviceInfoEntity> cache = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (cache != null && deviceSn != null) {
            DeviceInfoEntity deviceEntity = cache.get(deviceSn);
            if (deviceEntity != null) {
                // These checks take only the enum, not the device entity, so the entity found
                // above only decides whether the flags are written at all.
                boolean isSmartBandSupported =
                        CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SMART_BAND_WIDTH);
                boolean isSwitchBlackWhiteSupported =
                        CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.BANDWIDTH_COMBO_GET);

                ProductUtil.getProductionType(
                        deviceEntity.getGwPdtNumber(), deviceEntity.getGwPdtSeriesId()).ordinal();

                capability.isSmartBandSupported = isSmartBandSupported;
                capability.isSwitchBlackWhiteSupported = isSwitchBlackWhiteSupported;
            }
        }
        return capability;
    }
}
