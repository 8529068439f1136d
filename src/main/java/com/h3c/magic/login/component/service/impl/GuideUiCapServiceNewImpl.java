/*
 * Builds the setup-guide capability bean for one device from the device's cached info, asking the
 * capability helper which guide features the router reports. The device is looked up by serial
 * number in the login cache's device map. A missing map, serial or entry returns a fresh bean
 * untouched. Supported connection types come from per-capability checks, and the product type only
 * chooses between the M-series pair and the general list. The 5G flag also depends on the device's
 * communication version, and so does the fifth-generation flag. init does no work.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.h3c.magic.commonres.R;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.GuideUiCapability;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideUiCapServiceNewImpl implements GuideUiCapabilityService {


    @Override
    public GuideUiCapability getGuideUiCapability(String deviceSn) {
        GuideUiCapability guideUiCapability = new GuideUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (deviceInfoMap == null || deviceSn == null || deviceInfoMap.get(deviceSn) == null) {
            // Returning here leaves isSupportGuide and every other field at the bean's defaults;
            // only a device found in the cache gets isSupportGuide set to true below.
            return guideUiCapability;
        }
        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(deviceSn);
        guideUiCapability.isSupportGuide = true;
        boolean isHasWifiSet;
        boolean isPwdAccound;
        boolean isWifiPwdAccound;
        boolean isSupportSetDualBand;
        boolean importlFlag = true;
        boolean isGuideGeneration3;
        boolean isHasRouteInfo;
        List<NetTypeEnum> routeNetTypeList = new ArrayList<>();
        Map<NetTypeEnum, Integer> routeNetTypeIconMap = new HashMap<>();
        boolean hasGuideNetSetOptional;
        // The icon map always holds all seven types, whichever ones the device supports. The
        // M-series PPPOE and bridge types reuse the plain PPPOE and bridge drawables.
        routeNetTypeIconMap.put(NetTypeEnum.DHCP, R.drawable.net_guide_dhcp);
        routeNetTypeIconMap.put(NetTypeEnum.STATIC_IP, R.drawable.net_guide_staticip);
        routeNetTypeIconMap.put(NetTypeEnum.PPPOE, R.drawable.net_guide_pppoe);
        routeNetTypeIconMap.put(NetTypeEnum.PPPOE_M, R.drawable.net_guide_pppoe);
        routeNetTypeIconMap.put(NetTypeEnum.BRIDGE, R.drawable.net_guide_bridge);
        routeNetTypeIconMap.put(NetTypeEnum.BRIDGE_M, R.drawable.net_guide_bridge);
        routeNetTypeIconMap.put(NetTypeEnum.REPEATER, R.drawable.net_guide_wireless_repeat);

        // 跳过网络配置
        hasGuideNetSetOptional = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_NET_SET_OPTIONAL, deviceInfoEntity);
        // 是否具备WiFi配置
        isHasWifiSet = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_HAS_WIFI_SET, deviceInfoEntity);
        // 登录密码与wifi密码一致
        isPwdAccound = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_PWD_ACCOUND_WIFI_SAME, deviceInfoEntity);
        // wifi密码是否必填
        isWifiPwdAccound = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_WIFI_PWD_NECESSARY, deviceInfoEntity);
        // 能否分别设置5G和2.4G
        isSupportSetDualBand = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_SUPPORT_SET_DUAL_BAND, deviceInfoEntity);
        // 新手引导 第3代
        isGuideGeneration3 = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_GENERATION_3, deviceInfoEntity);
        // 是否存在检测上网模式退入
        isHasRouteInfo = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_CHECK_NET_MODE, deviceInfoEntity);

        // The product type decides only which capability keys are tried. The list keeps insertion
        // order, so on the default path a device with just GUIDE_DHCP and GUIDE_BRIDGE yields
        // [DHCP, BRIDGE].
        switch (ProductUtil.getProductionType(deviceInfoEntity.getGwPdtNumber(), deviceInfoEntity.getGwPdtSeriesId())) {
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
                // M系列设备只使用M专用的上网方式
                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_BRIDGE, deviceInfoEntity)) {
                    // M-series devices test GUIDE_BRIDGE before GUIDE_PPPOE, the reverse of the
                    // general order, and never get DHCP, STATIC_IP or REPEATER from this branch.
                    routeNetTypeList.add(NetTypeEnum.BRIDGE_M);
                }

                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_PPPOE, deviceInfoEntity)) {
                    routeNetTypeList.add(NetTypeEnum.PPPOE_M);
                }
                importlFlag = true;
                break;
            case PDT_TYPE_R2PROT:
                // R2PROT clears the flag used by the 5G check, then falls through into default, so
                // it gets the same capability-driven list as any other non-M type.
                importlFlag = false;
                // 继续按能力添加上网方式
            default:
                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_DHCP, deviceInfoEntity)) {
                    routeNetTypeList.add(NetTypeEnum.DHCP);
                }

                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_PPPOE, deviceInfoEntity)) {
                    routeNetTypeList.add(NetTypeEnum.PPPOE);
                }

                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_STATIC_IP, deviceInfoEntity)) {
                    routeNetTypeList.add(NetTypeEnum.STATIC_IP);
                }

                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_BRIDGE, deviceInfoEntity)) {
                    routeNetTypeList.add(NetTypeEnum.BRIDGE);
                }

                if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_REPEATER, deviceInfoEntity)) {
                    routeNetTypeList.add(NetTypeEnum.REPEATER);
                }
                break;
        }
        guideUiCapability.supNetTypeList = routeNetTypeList;

        // 旧协议的R2PROT设备或不具备5G能力的设备不支持5G
        if ((deviceInfoEntity.getGwCommVersion() > 1 || importlFlag) && CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL_5G, deviceInfoEntity)) {
            guideUiCapability.isSupport5G = true;
        } else {
            guideUiCapability.isSupport5G = false;
        }

        // The comparison is strict, so version 3 itself leaves isGuideGeneration5 at the bean's
        // default.
        if (deviceInfoEntity.getGwCommVersion() > 3) {
            guideUiCapability.isGuideGeneration5 = true;
        }
        // isGuideGeneration4 takes the GUIDE_CHECK_NET_MODE result; no separate generation-4
        // capability key is queried.
        guideUiCapability.isGuideGeneration4 = isHasRouteInfo;
        guideUiCapability.isHasWifiSet = isHasWifiSet;
        guideUiCapability.isSkipNetSet = hasGuideNetSetOptional;
        guideUiCapability.isPwdAccord = isPwdAccound;
        guideUiCapability.isWifiPwdNecessary = isWifiPwdAccound;
        guideUiCapability.sketchMap = routeNetTypeIconMap;
        guideUiCapability.isSupportSetDualBand = isSupportSetDualBand;
        guideUiCapability.isGuideGeneration3 = isGuideGeneration3;


        return guideUiCapability;
    }



    /**
     * Nothing is prepared here; getGuideUiCapability reads the login cache afresh on each call.
     */
    @Override
    public void init(Context context) {


    }

}
