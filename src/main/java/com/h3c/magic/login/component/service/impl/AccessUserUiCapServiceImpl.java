/*
 * Registered as a routed service, this class turns a gateway's cached DeviceInfoEntity into an
 * AccessUserUiCapability describing which access-user controls the UI may show. Each boolean
 * support flag comes straight from a router or interface capability check. The matching element
 * choices combine several checks. M1 and M1 HD products then have their four elements forced to
 * NONE_SUPPORT and are marked as lacking full function. Their support flags are left as computed.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.AccessUserUiCapability;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.service.AccessUserUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/AccessUserService")
public class AccessUserUiCapServiceImpl implements AccessUserUiCapService {

    @Override
    public void init(Context context) {
    }

    @Override
    public AccessUserUiCapability getAccessUserUiCapability(String gwSn) {
        AccessUserUiCapability accessUserUiCapability = new AccessUserUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        // A null serial, or one not in the device map, returns a freshly built capability with
        // only its class defaults.
        if (null == deviceInfoMap || null == gwSn || null == deviceInfoMap.get(gwSn)) {
            return accessUserUiCapability;
        }

        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(gwSn);
        EleTypeEnum singleAccessEle = EleTypeEnum.NONE_SUPPORT;
        boolean isSingleAccessEleCapable = false;
        // Per-user access control depends only on the ACCESS_USER_CTRL interface capability.
        if (CapabilityUtil.hasInterfaceCapability(CapabilityUtil.CapabilityInterfaceEnum.ACCESS_USER_CTRL, deviceInfoEntity)) {
            singleAccessEle = EleTypeEnum.USER_ACCESS_SINGLE;
            isSingleAccessEleCapable = true;
        }

        EleTypeEnum userSpeedEle = EleTypeEnum.NONE_SUPPORT;
        boolean isUserSpeedEleCapable = false;
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_SPEED_STATISTICS, deviceInfoEntity)) {
            userSpeedEle = EleTypeEnum.USER_SPEED;
            isUserSpeedEleCapable = true;
        }

        EleTypeEnum userInternetCtrlEle = EleTypeEnum.NONE_SUPPORT;
        // The internet-control element is USER_ACCESS_SINGLE only when the router supports
        // USER_INTERNET_CTRL and the interface supports ACCESS_USER_CTRL. Otherwise it is
        // ACCESS_CONTROL, never NONE_SUPPORT outside the M1 override.
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.USER_INTERNET_CTRL, deviceInfoEntity) && CapabilityUtil.hasInterfaceCapability(CapabilityUtil.CapabilityInterfaceEnum.ACCESS_USER_CTRL, deviceInfoEntity)) {
            userInternetCtrlEle = EleTypeEnum.USER_ACCESS_SINGLE;
        } else {
            userInternetCtrlEle = EleTypeEnum.ACCESS_CONTROL;
        }
        // This flag checks only the router capability. A router with USER_INTERNET_CTRL but no
        // ACCESS_USER_CTRL interface gets true here while its element is ACCESS_CONTROL.
        boolean isUserInternetCtrlCapable = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.USER_INTERNET_CTRL, deviceInfoEntity);

        boolean isAccessTimingCapable = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_TIMING, deviceInfoEntity);

        EleTypeEnum userLimitedSpeedEle = EleTypeEnum.NONE_SUPPORT;
        // Either the all-direction or the download-only limit capability is enough to show the
        // speed-limit element. The two flags below still report which one is present.
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_SPEED_LIMIT_ALL, deviceInfoEntity)
                || CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_SPEED_LIMIT_DOWN, deviceInfoEntity)) {
            userLimitedSpeedEle = EleTypeEnum.USER_SPEED_LIMIT;
        }

        boolean isLimitedSpeedAll = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_SPEED_LIMIT_ALL, deviceInfoEntity);
        boolean isLimitedSpeedDown = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_SPEED_LIMIT_DOWN, deviceInfoEntity);

        EleTypeEnum userWifiAccessCtrlEle = EleTypeEnum.NONE_SUPPORT;
        // Wi-Fi access control needs both the router and the interface capability for its element.
        // Its flag below needs only the router one.
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.WIFI_ACCESS_CTRL, deviceInfoEntity)
                && CapabilityUtil.hasInterfaceCapability(CapabilityUtil.CapabilityInterfaceEnum.ACCESS_USER_CTRL, deviceInfoEntity)) {
            userWifiAccessCtrlEle = EleTypeEnum.USER_ACCESS_SINGLE;
        }
        boolean isWifiAccessCtrlCapable = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.WIFI_ACCESS_CTRL, deviceInfoEntity);


        // M1 and M1 HD hide the speed, internet, speed-limit and Wi-Fi elements. Every other
        // product type reports full function.
        switch (ProductUtil.getProductionType(deviceInfoEntity.getGwPdtNumber(), deviceInfoEntity.getGwPdtSeriesId())) {
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
                userSpeedEle = userInternetCtrlEle = userLimitedSpeedEle = userWifiAccessCtrlEle = EleTypeEnum.NONE_SUPPORT;
                accessUserUiCapability.supportFullFunction = false;
                break;
            default:
                accessUserUiCapability.supportFullFunction = true;
        }

        accessUserUiCapability.supportAccessTiming = isAccessTimingCapable;
        accessUserUiCapability.supportSpeedLimitAll = isLimitedSpeedAll;
        accessUserUiCapability.supportSpeedLimitDown = isLimitedSpeedDown;
        accessUserUiCapability.supportInternetCtrl = isUserInternetCtrlCapable;
        accessUserUiCapability.supportSingleAccessCtrl = isSingleAccessEleCapable;
        accessUserUiCapability.supportSpeedStatistics = isUserSpeedEleCapable;
        accessUserUiCapability.supportWifiAccessCtrl = isWifiAccessCtrlCapable;

        accessUserUiCapability.speedEle = userSpeedEle;
        accessUserUiCapability.internetCtrlEle = userInternetCtrlEle;
        accessUserUiCapability.speedLimitEle = userLimitedSpeedEle;
        accessUserUiCapability.wifiAccessCtrlEle = userWifiAccessCtrlEle;

        return accessUserUiCapability;
    }
}
