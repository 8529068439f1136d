/*
 * Works out which Wi-Fi settings the Wi-Fi setup screen may show for a device found in the login
 * cache by serial number. getWifiSetUiCapability first reads each Wi-Fi feature from
 * CapabilityUtil's router capabilities. It then overrides some of the results according to the
 * ordinal of the device's ProductionType, and copies the final values into a new
 * WifiSetUiCapability. Only eight ordinals change anything, and some overrides apply only when the
 * device's common version is 1 or less. Like the WAN service, it is reached through an ARouter
 * path, and its init does nothing.
 */
package com.h3c.magic.login.component.service.impl;

import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.SPARE_WIFI5;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI6_MODE_SET;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE_5G;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_DOUBLE;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_ENCRYPTION;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_HIDE;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_MODE_BANDWIDTH;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL_5G;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/WifiSetService")
public class WifiSetUiCapServiceImpl implements WifiSetUiCapService {
    /**
     * No state is held by this service, so initialisation has nothing to do.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * When the cache map, the serial or the cached device is null, a new WifiSetUiCapability is
     * returned with every field left at its default.
     */
    @Override
    public WifiSetUiCapability getWifiSetUiCapability(String deviceSn) {
        WifiSetUiCapability entity = new WifiSetUiCapability();
        Map<String, DeviceInfoEntity> DeviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (null == DeviceInfoMap || null == deviceSn || null == DeviceInfoMap.get(deviceSn)) {
            return entity;
        }
        DeviceInfoEntity device = DeviceInfoMap.get(deviceSn);

        // Wi-Fi counts as supported if any basic or advanced band capability is reported;
        // WIFI_DOUBLE alone does not set it, and none of the product overrides below change it.
        boolean hasWifi = CapabilityUtil.isRouterCapable(WIFI_NORMAL) ||
                CapabilityUtil.isRouterCapable(WIFI_NORMAL_5G) ||
                CapabilityUtil.isRouterCapable(WIFI_ADVANCE) ||
                CapabilityUtil.isRouterCapable(WIFI_ADVANCE_5G);

        boolean hasDoubleWifi = CapabilityUtil.isRouterCapable(WIFI_DOUBLE);
        boolean hasSingle24GHzWifi = CapabilityUtil.isRouterCapable(WIFI_NORMAL);
        boolean hasSingle5Ghzwifi = CapabilityUtil.isRouterCapable(WIFI_NORMAL_5G);
        boolean hasSeniorSingle24GHzWifi = CapabilityUtil.isRouterCapable(WIFI_ADVANCE);
        boolean hasSeniorSingle5Ghzwifi = CapabilityUtil.isRouterCapable(WIFI_ADVANCE_5G);
        boolean hasWifiHide = CapabilityUtil.isRouterCapable(WIFI_HIDE);
        boolean hasSpareWifi = CapabilityUtil.isRouterCapable(SPARE_WIFI5);
        boolean hasWifiModeAndBandwidth = CapabilityUtil.isRouterCapable(WIFI_MODE_BANDWIDTH);
        boolean hasWifiEncode = CapabilityUtil.isRouterCapable(WIFI_ENCRYPTION);
        boolean hasWifi6Enable = CapabilityUtil.isRouterCapable(WIFI6_MODE_SET);

        boolean repeaterWirelessMode = CapabilityUtil.isRouterCapable((CapabilityUtil.CapabilityRouterEnum.REPEATER_WIRELESS_MODE));
        // Unlike the other checks, this one goes through hasRouterCapability and is given the
        // cached device entry.
        boolean wifiHbsConfig = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.WIFI_HBS_CONFIG, device);

        // 控制器类型
        EleTypeEnum ctrltype = EleTypeEnum.REPEATER;

        // 将PDT类型转化成易于进行switch选择的代码，按照ProductionType的枚举序号进行区分
        int pdtOrdinal = ProductUtil.getProductionType(device.getGwPdtNumber(), device.getGwPdtSeriesId()).ordinal();

        // These are the defaults for any ordinal the switch does not list: no split band, no
        // CAPWAP, and local, extended and advanced settings all allowed, with the controller type
        // staying REPEATER.
        boolean splitBand = false;
        boolean capwapSupported = false;
        boolean localConfig = true;
        boolean extendedSettings = true;
        boolean advancedSettings = true;

        // Cases match ProductionType ordinals, so reordering or inserting constants in that enum
        // changes which products land in each case.
        switch (pdtOrdinal) {
            // These two ordinals only set the controller type to NONE_SUPPORT; every capability
            // flag keeps the value the router reported.
            case 4:
            case 5:
                ctrltype = EleTypeEnum.NONE_SUPPORT;
                break;
            // The override runs only on version 1 or lower and replaces whatever the router
            // reported for the five band flags; newer versions keep the router values.
            case 17:
                if (1 >= device.getGwCommVersion()) {
                    // 仅支持2.4G
                    hasDoubleWifi = false;
                    hasSingle24GHzWifi = true;
                    hasSingle5Ghzwifi = false;
                    hasSeniorSingle24GHzWifi = true;
                    hasSeniorSingle5Ghzwifi = false;
                }
                break;
            // For these ordinals, CAPWAP support, the CAPWAP controller type, and the disabling of
            // local and extended settings apply on every version. The 2.4 GHz-only band override
            // applies only on version 1 or lower.
            case 10:
            case 11:
                capwapSupported = true;
                ctrltype = EleTypeEnum.CAPWAP;
                localConfig = false;
                extendedSettings = false;
                if (1 >= device.getGwCommVersion()) {
                    // 仅支持2.4G
                    hasDoubleWifi = false;
                    hasSingle24GHzWifi = true;
                    hasSingle5Ghzwifi = false;
                    hasSeniorSingle24GHzWifi = true;
                    hasSeniorSingle5Ghzwifi = false;
                }
                break;
            // Extended and advanced settings are off on every version. On version 1 or lower,
            // dual-band is turned off and the bands are split, with both basic 2.4 GHz and basic 5
            // GHz forced on; the advanced band flags keep their router values.
            case 23:
            case 24:
            case 25:
                extendedSettings = false;
                advancedSettings = false;
                if (1 >= device.getGwCommVersion()) {
                    hasDoubleWifi = false;
                    splitBand = true;
                    hasSingle24GHzWifi = true;
                    hasSingle5Ghzwifi = true;
                }
                break;
            default:
                break;
        }
        // Every field of the result is assigned from the locals above, so the returned object
        // reflects the router capabilities after the product-specific overrides.
        entity.wifiSupported = hasWifi;
        entity.eleType = ctrltype;
        entity.doubleWifi = hasDoubleWifi;
        entity.normalWifi = hasSingle24GHzWifi;
        entity.normalWifi5g = hasSingle5Ghzwifi;
        entity.advanceWifi = hasSeniorSingle24GHzWifi;
        entity.advanceWifi5g = hasSeniorSingle5Ghzwifi;
        entity.wifiHide = hasWifiHide;
        entity.spareWifi5 = hasSpareWifi;
        entity.capwapSupported = capwapSupported;
        entity.localConfig = localConfig;
        entity.extendedSettings = extendedSettings;
        entity.advancedSettings = advancedSettings;
        entity.splitBand = splitBand;
        entity.modeBandwidth = hasWifiModeAndBandwidth;
        entity.encryption = hasWifiEncode;
        entity.wifi6ModeSet = hasWifi6Enable;

        entity.repeaterWirelessMode = repeaterWirelessMode;
        entity.wifiHbsConfig = wifiHbsConfig;
        return entity;
    }
}
