/*
 * Decides which timed actions the UI may offer for one device and returns them in a
 * TimingUiCapability. The device is looked up by serial in the shared LoginCacheMem map. When it
 * is found, an any-of check over five timing capabilities sets overall support, two capabilities
 * are checked against the device entity, and local flags start from defaults or capability
 * results. A switch on the ProductUtil product type then overrides the LED, sleep and Wi-Fi flags,
 * mostly by whether gwCommVersion is at most 1, and all locals are finally copied into the bean.
 * The class is an ARouter service reached by its route path.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonres.utils.ProductionType;
import com.h3c.magic.commonservice.login.bean.TimingUiCapability;
import com.h3c.magic.commonservice.login.service.TimingUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/TimingService")
public class TimingUiCapServiceImpl implements TimingUiCapService {


    /**
     * Left empty; each call to getTimingUiCapability reads LoginCacheMem again, so nothing here
     * needs to run first.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public TimingUiCapability getTimingUiCapability(String deviceSn) {
        // A fresh bean per call; when the serial, cache or device entry is missing it is returned
        // with the bean's own default flags.
        TimingUiCapability timingUiCapability = new TimingUiCapability();

        Map<String, DeviceInfoEntity> cache = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (cache != null && deviceSn != null) {
            DeviceInfoEntity deviceEntity = cache.get(deviceSn);
            if (deviceEntity != null) {

                boolean isTimingServiceSupport = false;

                //有其中一项支持时，就支持
                CapabilityUtil.CapabilityRouterEnum[] capabilityRouterEnums = {
                        CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING,
                        CapabilityUtil.CapabilityRouterEnum.LED_TIMING,
                        CapabilityUtil.CapabilityRouterEnum.WIFI_SINGLE_TIMING,
                        CapabilityUtil.CapabilityRouterEnum.WIFI_MULTI_TIMING,
                        CapabilityUtil.CapabilityRouterEnum.COLOR_LED_TIMING};
                // Stops at the first capable entry; with only LED_TIMING available, the loop sets
                // true on the second item and breaks. This result ignores product type and
                // gwCommVersion.
                for (CapabilityUtil.CapabilityRouterEnum capabilityRouterEnum : capabilityRouterEnums) {
                    if (CapabilityUtil.isRouterCapable(capabilityRouterEnum)) {
                        isTimingServiceSupport = true;
                        break;
                    }
                }

                // These start values may be overwritten by the product switch below. Color LED is
                // never overridden, LED starts false, sleep starts true, and both Wi-Fi flags
                // start from their capabilities.
                boolean isTimingColorLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.COLOR_LED_TIMING);
                boolean isTimingLedSupported = false;
                // This true start value reaches the bean only for M1/M1_HD and M2/M2_HD with
                // gwCommVersion at most 1, the old-version branches that never assign sleep.
                boolean isTimingSleepSupported = true;
                boolean isTimingWifiMultiSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.WIFI_MULTI_TIMING);
                boolean isTimingWifiSingleSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.WIFI_SINGLE_TIMING);

                boolean isTimingActionUpgradeSupported = false;
                boolean isTimingRestartSupported = false;

                // Product type comes from the gateway product number and series id, and every
                // override in the switch below keys on it.
                ProductionType productType = ProductUtil.getProductionType(
                        deviceEntity.getGwPdtNumber(), deviceEntity.getGwPdtSeriesId());
                //是否重启时间通道标志位
                isTimingActionUpgradeSupported = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.REBOOT_TIME, deviceEntity);
                //是否是mesh标志位
                isTimingRestartSupported = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ROUTE_MESH, deviceEntity);

                // Each listed product splits on gwCommVersion. At most 1 gets fixed flags that
                // ignore capabilities; above 1 reads LED and sleep from capabilities while the
                // Wi-Fi flags keep their start values. For example, an R2T at version 1 gives LED
                // true, sleep false and single Wi-Fi true, while at version 2 LED and sleep follow
                // LED_TIMING and SLEEP_TIMING.
                switch (productType) {
                    // X3 models have no version split and always read LED and sleep from
                    // capabilities, the same as the default branch.
                    case PDT_TYPE_X3:
                    case PDT_TYPE_X3_PRO:
                        // LED_TIMING and SLEEP_TIMING are read here without the device entity,
                        // like the any-of loop above.
                        isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                        isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        break;
                    case PDT_TYPE_R2_R2M:
                    case PDT_TYPE_R2T:
                    case PDT_TYPE_R2D:
                        // The test is <= 1, so version 0 or any negative value also takes the
                        // fixed-flag path.
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            // On this newer-version path single Wi-Fi is not touched, so it keeps
                            // the WIFI_SINGLE_TIMING result from the start values.
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_R2PRO:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_R2PROT:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_R2PROG:
                    case PDT_TYPE_R2PROD:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_R200:
                    case PDT_TYPE_R200G:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_R160:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_R300G:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    // F1/F1M and F100 follow the common old-version pattern: LED on, sleep off,
                    // single Wi-Fi on.
                    case PDT_TYPE_F1_F1M:
                    case PDT_TYPE_F100:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    // H100 at version 1 or lower never sets LED, so it keeps its false start
                    // value, unlike most products whose old path forces LED to true.
                    case PDT_TYPE_H100:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    // Same as H100: the old path leaves LED false, forces sleep off and forces
                    // single Wi-Fi on.
                    case PDT_TYPE_H200:
                    case PDT_TYPE_MC101G:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_B1_B1M:
                    case PDT_TYPE_B1ST:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_B5:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    case PDT_TYPE_B3:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingSleepSupported = false;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    // The M1 old path is the only place multi Wi-Fi is forced off. It also turns
                    // single Wi-Fi off and, since it never touches sleep, leaves sleep true.
                    case PDT_TYPE_M1:
                    case PDT_TYPE_M1_HD:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingWifiMultiSupported = false;
                            isTimingWifiSingleSupported = false;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    // The M2 old path forces LED and single Wi-Fi on, keeps sleep true from its
                    // start value, and leaves multi Wi-Fi at its capability result.
                    case PDT_TYPE_M2:
                    case PDT_TYPE_M2_HD:
                        if (deviceEntity.getGwCommVersion() <= 1) {
                            isTimingLedSupported = true;
                            isTimingWifiSingleSupported = true;
                        }else {
                            isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                            isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        }
                        break;
                    // Any product type without a case reads LED and sleep from capabilities, with
                    // no gwCommVersion check.
                    default:
                        isTimingLedSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.LED_TIMING);
                        isTimingSleepSupported = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING);
                        break;
                }


                // Locals are copied into the bean only here, so every override above must happen
                // before this point.
                timingUiCapability.isMeshSupported=isTimingRestartSupported;
                // Comes from the any-of loop alone, so it can be false while a fixed old-version
                // branch reports LED or single Wi-Fi as supported. For example, an R2_R2M device
                // at version 1 with none of the five capabilities gets isTimingSupported false but
                // isLedTimingSupported true.
                timingUiCapability.isTimingSupported=isTimingServiceSupport;
                timingUiCapability.isColorLedTimingSupported=isTimingColorLedSupported;
                timingUiCapability.isLedTimingSupported=isTimingLedSupported;
                timingUiCapability.isSleepTimingSupported=isTimingSleepSupported;
                timingUiCapability.isWifiMultiTimingSupported=isTimingWifiMultiSupported;
                timingUiCapability.isWifiSingleTimingSupported=isTimingWifiSingleSupported;
                timingUiCapability.isRebootTimeSupported=isTimingActionUpgradeSupported;


            }
        }
        // Reached on every path, so a caller always gets a bean; its unset flags keep the bean's
        // defaults.
        return timingUiCapability;
    }

}
