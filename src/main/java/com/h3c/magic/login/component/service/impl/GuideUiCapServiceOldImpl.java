/*
 * Builds the same setup-guide capability bean as the capability-driven variant, but fixes most
 * answers per product type in a hand-written table. The capability helper supplies dual-band
 * setting, the third-generation guide, the net-mode check and, after the switch, 5G. Connection
 * types, the Wi-Fi setup step, skipping, password matching and the Wi-Fi password rule are all
 * hard-coded for each model. A missing cache map, serial or device entry returns a fresh bean.
 * init does no work.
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

public class GuideUiCapServiceOldImpl implements GuideUiCapabilityService {


    @Override
    public GuideUiCapability getGuideUiCapability(String deviceSn) {
        GuideUiCapability guideUiCapability = new GuideUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (deviceInfoMap == null || deviceSn == null || deviceInfoMap.get(deviceSn) == null) {
            return guideUiCapability;
        }
        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(deviceSn);
        guideUiCapability.isSupportGuide = true;
        // These locals and importlFlag are declared without values, so Java's definite-assignment
        // rule forces every case, default included, to set isHasWifiSet, isSkipNetSet,
        // isPwdAccound, isWifiPwdAccound and importlFlag. A new case that omits one of them will
        // not compile.
        boolean isHasWifiSet;
        boolean isSkipNetSet;
        boolean isPwdAccound;
        boolean isWifiPwdAccound;
        boolean isSupportSetDualBand;
        boolean importlFlag;
        boolean isGuideGeneration3;
        boolean isHasRouteInfo;
        List<NetTypeEnum> routeNetTypeList = new ArrayList<>();
        Map<NetTypeEnum, Integer> routeNetTypeIconMap = new HashMap<>();
        // All seven icons are always present whichever types the model offers. The M-series PPPOE
        // and bridge types share the plain drawables.
        routeNetTypeIconMap.put(NetTypeEnum.DHCP, R.drawable.net_guide_dhcp);
        routeNetTypeIconMap.put(NetTypeEnum.STATIC_IP, R.drawable.net_guide_staticip);
        routeNetTypeIconMap.put(NetTypeEnum.PPPOE, R.drawable.net_guide_pppoe);
        routeNetTypeIconMap.put(NetTypeEnum.PPPOE_M, R.drawable.net_guide_pppoe);
        routeNetTypeIconMap.put(NetTypeEnum.BRIDGE, R.drawable.net_guide_bridge);
        routeNetTypeIconMap.put(NetTypeEnum.BRIDGE_M, R.drawable.net_guide_bridge);
        routeNetTypeIconMap.put(NetTypeEnum.REPEATER, R.drawable.net_guide_wireless_repeat);
        // 能否分别设置5G和2.4G
        isSupportSetDualBand = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_SUPPORT_SET_DUAL_BAND, deviceInfoEntity);
        // 新手引导 第3代
        isGuideGeneration3 = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_GENERATION_3, deviceInfoEntity);

        // 是否存在检测上网模式退入
        isHasRouteInfo = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.GUIDE_CHECK_NET_MODE, deviceInfoEntity);

        // Unlisted product types fall to default, which gives the common router profile. That
        // profile is [DHCP, BRIDGE, PPPOE], with the Wi-Fi setup step present, skipping allowed,
        // login and Wi-Fi passwords matched, and the Wi-Fi password optional.
        switch (ProductUtil.getProductionType(deviceInfoEntity.getGwPdtNumber(), deviceInfoEntity.getGwPdtSeriesId())) {
            // Each branch appends connection types in the order the list will hold them. These R2
            // models use the common profile unchanged.
            case PDT_TYPE_R2_R2M:
            case PDT_TYPE_R2D:
            case PDT_TYPE_R2T:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            // R2PRO, R2PROG and R2PROD are separate cases, but each assigns exactly the common
            // profile.
            case PDT_TYPE_R2PRO:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            case PDT_TYPE_R2PROG:
            case PDT_TYPE_R2PROD:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            // R2PROT differs from the common profile in two ways: importlFlag is false, which can
            // withhold 5G below, and isPwdAccound is false.
            case PDT_TYPE_R2PROT:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = false;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = false;
                isWifiPwdAccound = false;
                break;
            // The R200, R160 and R300G family, and the B1 and B3 cases after it, also assign the
            // common profile.
            case PDT_TYPE_R200:
            case PDT_TYPE_R200G:
            case PDT_TYPE_R160:
            case PDT_TYPE_R300G:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            case PDT_TYPE_B1_B1M:
            case PDT_TYPE_B1ST:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            case PDT_TYPE_B3:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            // B5 adds STATIC_IP and moves BRIDGE to the end, giving [DHCP, PPPOE, STATIC_IP,
            // BRIDGE]. X3 and X3 Pro use the same list.
            case PDT_TYPE_B5:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                routeNetTypeList.add(NetTypeEnum.STATIC_IP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            // H100, H200 and MC101G offer only DHCP and PPPOE, with otherwise common settings.
            case PDT_TYPE_H100:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            case PDT_TYPE_H200:
            case PDT_TYPE_MC101G:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            case PDT_TYPE_X3:
            case PDT_TYPE_X3_PRO:
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                routeNetTypeList.add(NetTypeEnum.STATIC_IP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            // M1 models offer the M-specific bridge and PPPOE types and have no Wi-Fi setup step.
            // They do not tie the login password to Wi-Fi, and they make the Wi-Fi password
            // required.
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
                routeNetTypeList.add(NetTypeEnum.BRIDGE_M);
                routeNetTypeList.add(NetTypeEnum.PPPOE_M);
                importlFlag = true;
                isHasWifiSet = false;
                isSkipNetSet = true;
                isPwdAccound = false;
                isWifiPwdAccound = true;
                break;
            // M2 matches M1 except that its guide includes the Wi-Fi setup step.
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
                routeNetTypeList.add(NetTypeEnum.BRIDGE_M);
                routeNetTypeList.add(NetTypeEnum.PPPOE_M);
                importlFlag = true;
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = false;
                isWifiPwdAccound = true;
                break;
            // F1 and F100 offer only the wireless repeater type. They are the only models here
            // whose network step cannot be skipped, and they have no Wi-Fi setup step.
            case PDT_TYPE_F1_F1M:
            case PDT_TYPE_F100:
                // 无线中继
                routeNetTypeList.add(NetTypeEnum.REPEATER);
                importlFlag = true;
                isHasWifiSet = false;
                isSkipNetSet = false;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
            default:
                importlFlag = true;
                routeNetTypeList.add(NetTypeEnum.DHCP);
                routeNetTypeList.add(NetTypeEnum.BRIDGE);
                routeNetTypeList.add(NetTypeEnum.PPPOE);
                isHasWifiSet = true;
                isSkipNetSet = true;
                isPwdAccound = true;
                isWifiPwdAccound = false;
                break;
        }
        guideUiCapability.supNetTypeList = routeNetTypeList;

        // 旧协议的R2PROT设备或不具备5G能力的设备不支持5G
        if ((deviceInfoEntity.getGwCommVersion() > 1 || importlFlag) && CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL_5G, deviceInfoEntity)) {
            guideUiCapability.isSupport5G = true;
        } else {
            guideUiCapability.isSupport5G = false;
        }

        // isGuideGeneration5 is never set here, so it keeps the bean's default for every model.
        guideUiCapability.isHasWifiSet = isHasWifiSet;
        guideUiCapability.isSkipNetSet = isSkipNetSet;
        guideUiCapability.isPwdAccord = isPwdAccound;
        guideUiCapability.isWifiPwdNecessary = isWifiPwdAccound;
        guideUiCapability.sketchMap = routeNetTypeIconMap;
        guideUiCapability.isSupportSetDualBand = isSupportSetDualBand;
        guideUiCapability.isGuideGeneration3 = isGuideGeneration3;
        // As in the capability-driven variant, isGuideGeneration4 takes the GUIDE_CHECK_NET_MODE
        // result.
        guideUiCapability.isGuideGeneration4 = isHasRouteInfo;

        return guideUiCapability;
    }


    /**
     * No setup; each query reads the login cache directly.
     */
    @Override
    public void init(Context context) {


    }

}
