/*
 * Builds the LED-switch capability bean for one device by combining the device's communication
 * version with three LED capability queries. The device comes from its cached entry, and a missing
 * cache map, serial or entry returns a fresh bean. The class is registered as an ARouter service,
 * and init does nothing.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.LedSwitchUICapability;
import com.h3c.magic.commonservice.login.service.LedSwitchUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/LedSwitchService")
public class LedSwitchUiCapServiceImpl implements LedSwitchUiCapService {

    @Override
    public LedSwitchUICapability getLedSwitchUiCapability(String deviceSn) {
        LedSwitchUICapability ledSwitchUICapability = new LedSwitchUICapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (deviceInfoMap == null || deviceSn == null || deviceInfoMap.get(deviceSn) == null) {
            return ledSwitchUICapability;
        }
        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(deviceSn);
        boolean isLedSwitchSupported = isLedSwitchSupported(deviceInfoEntity);
        // These three queries, like those in isLedSwitchSupported, call isRouterCapable with only
        // the capability key and no device entity.
        boolean ledTimingSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
        boolean isNightLedModeSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.COLOR_LED_TIMING);
        boolean isNightLedTimingSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_NIGHT_TIMING);

        // Every listed product type leaves the queried values as they are. Only unlisted types
        // reach default, where communication version 0 or 1 forces ledTimingSupported to true. For
        // example, an unlisted type at version 1 reports timing support even without LED_TIMING,
        // while at version 2 the query result stands.
        switch (ProductUtil.getProductionType(deviceInfoEntity.getGwPdtNumber(), deviceInfoEntity.getGwPdtSeriesId())) {
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
            case PDT_TYPE_B1_B1M:
            case PDT_TYPE_B1ST:
            case PDT_TYPE_B3:
            case PDT_TYPE_B5:
            case PDT_TYPE_R2_R2M:
            case PDT_TYPE_R2D:
            case PDT_TYPE_R2T:
            case PDT_TYPE_R2PRO:
            case PDT_TYPE_R200:
            case PDT_TYPE_R200G:
            case PDT_TYPE_R160:
            case PDT_TYPE_R300G:
            case PDT_TYPE_R2PROG:
            case PDT_TYPE_R2PROD:
            case PDT_TYPE_R2PROT:
            case PDT_TYPE_F1_F1M:
            case PDT_TYPE_F100:
            case PDT_TYPE_H100:
            case PDT_TYPE_H200:
            case PDT_TYPE_MC101G:
            case PDT_TYPE_X3:
            case PDT_TYPE_X3_PRO:
                break;
            default:
                if (deviceInfoEntity.getGwCommVersion() <= 1) {
                    ledTimingSupported = true;
                }
                break;
        }

        ledSwitchUICapability.isLedSwitchSupported = isLedSwitchSupported;
        ledSwitchUICapability.isLedTimingSupported = ledTimingSupported;
        ledSwitchUICapability.isNightLedModeSupported = isNightLedModeSupported;
        ledSwitchUICapability.isNightLedTimingSupported = isNightLedTimingSupported;
        return ledSwitchUICapability;
    }


    @Override
    public void init(Context context) {


    }

    /**
     * 判断是否支持指示灯开关
     */
    private boolean isLedSwitchSupported(DeviceInfoEntity deviceInfoEntity) {
        // Versions 0 and 1 always report the switch as supported. From version 2 on, any one of
        // the three LED capabilities is enough, so a version-2 device with only LED_NIGHT_TIMING
        // still returns true.
        boolean isNewTypeDevice = deviceInfoEntity.getGwCommVersion() > 1;
        if (!isNewTypeDevice) {
            return true;
        }
        boolean support = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING)
                || CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.COLOR_LED_TIMING)
                || CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_NIGHT_TIMING);
        return support;
    }
}
