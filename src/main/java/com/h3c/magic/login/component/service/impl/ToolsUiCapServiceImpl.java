/*
 * Works out which tool tabs and switches the app should show for one router, found by its serial
 * number. The router's cached DeviceInfoEntity is read from LoginCacheMem's device-info map, and
 * each flag is read from its capability list through CapabilityUtil. Several flags are the OR of
 * related capabilities. For listed product types running comm version 1 or lower, a fixed set of
 * basic tabs is then forced on whatever capabilities were reported. The flags are copied into a
 * new ToolsUiCapability, which is returned; init does nothing, so no setup call has to come first.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.ToolsUiCapability;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

/**
 * Registered with ARouter under this path, so callers obtain this ToolsUiCapService implementation
 * by route path rather than by class.
 */
@Route(path = "/login/service/ToolsService")
public class ToolsUiCapServiceImpl implements ToolsUiCapService {
    /**
     * Needs no setup: the class keeps no fields, and each call reads what it needs from
     * LoginCacheMem.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Builds a fresh ToolsUiCapability on every call. If the map, the serial or its map entry is
     * missing, no setter runs and the caller gets the object's own defaults. Otherwise every flag
     * is set from the device's capabilities plus the product overrides below. Results follow
     * whatever device info was last cached in LoginCacheMem, so calling before that cache is
     * filled gives the default object.
     */
    @Override
    public ToolsUiCapability getToolsUiCapability(String deviceSn) {
        ToolsUiCapability toolsUiCapability = new ToolsUiCapability();
        // 根据不同型号路由器，设置不同的tab支持标志
        DeviceInfoEntity deviceInfoEntity;
        // Assigned only inside the lookup branch, which is also the only place it is read, so it
        // needs no starting value.
        boolean isSupportBlackWhiteMode;
        // Shared in-memory cache keyed by device serial number; it may be null or lack this
        // serial, and both cases are checked below.
        Map<String, DeviceInfoEntity> mapExists = LoginCacheMem.getInstance().getDeviceInfoMap();
        // The true starting values of the net and WiFi flags never reach the result. The setters
        // run only inside the lookup branch, where both flags are recomputed from capabilities
        // before anything is stored.
        boolean isSupportNet = true; // 互联网
        boolean isSupportWifi = true; // WiFi
        boolean isSupportStatus = false; // 状态
        boolean isSupportSpeed = false; // 网速
        boolean isSupportTiming = false; // 定时
        boolean isSupportLedTiming = false; // LED定时
        boolean isSupportGboost = false; // Gboost功能
        boolean isSupportGbootUU = false; // Gboost uu 加速
        boolean isSupportGbootUUSwitch = false; // Gboost uu 加速开关
        boolean isSupportGbootChina = false; // Gboost 港澳台加速
        boolean isSupportSmartBandWitdh = false; // 智能带宽分配
        boolean isSupportRouteMesh = false; // Route Mesh
        boolean isSupportDevicePortInfo = false; // DevicePortInfo
        boolean isSupportDeviceLog = false; // 上报日志支持
        boolean isSupportMothProof = false;// 防蚊蝇功能
        boolean isSupportMothProofSwitch = false;// 防蚊蝇功能开关
        boolean isSupportLanSet = false;// LAN设置
        boolean isSupportChannelQuality = false;// 信道质量
        boolean isSupportWifiGuest = false;// wifi访客网络
        boolean isSupportMeshBridge = false;// Mesh桥接
        boolean isSupportSpareWifi5 = false;// 双频合一
        boolean isSupportWifiMode = false;// Wi-Fi模式
        boolean isSupportManagerAp = false;// 管理灯小程序
        boolean isSupportDetection = false;// 设备网络检测
        boolean isSupportRepeaterMode = false;// 设备中继模式
        boolean isSupportSyncPsw = false;//无缝漫游
        boolean isSupportBrandTypeSet = false;//增加品牌支持
        boolean isSupportGboostList = false;//Gboost加速列表
        // The map, the serial and the entry are all checked before the entity is used, so a
        // missing device skips the whole branch instead of reading capabilities from a null
        // entity.
        if ((null != mapExists) && (null != deviceSn) && (null != mapExists.get(deviceSn))) {
            deviceInfoEntity = mapExists.get(deviceSn);
            boolean isWebDhcpCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WEB_DHCP, deviceInfoEntity);
            boolean isWebPppoeCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WEB_PPPoE, deviceInfoEntity);// 互联网-宽带拨号
            boolean isWebStaticCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WEB_STATIC_IP, deviceInfoEntity); // 互联网-宽带静态IP
            boolean isWebWiredRelayCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WEB_WIRED_RELAY, deviceInfoEntity); // 互联网-中继-有线
            boolean isWebWirelessRelayCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WEB_WIRELESS_RELAY, deviceInfoEntity); // 互联网-中继-无线
            // The internet tab shows if any one connection mode is supported. For example, a
            // router reporting only PPPoE still gets the tab, while one reporting none of DHCP,
            // PPPoE, static IP, wired or wireless relay does not.
            isSupportNet = (isWebDhcpCap || isWebPppoeCap || isWebStaticCap ||
                    isWebWiredRelayCap || isWebWirelessRelayCap);
            boolean isNormalWifiCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL, deviceInfoEntity); // WiFi 普通
            boolean isNormalWifiCap5g = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_NORMAL_5G, deviceInfoEntity); // WiFi 普通
            boolean isAdvanceWifiCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE, deviceInfoEntity); // WiFi 高级
            boolean isAdvanceWifiCap5g = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE_5G, deviceInfoEntity); // WiFi 高级
            // The WiFi tab needs any one of the four normal or advanced WiFi capabilities, base or
            // 5G; with none of them the tab is off unless a product override below turns it back
            // on.
            isSupportWifi = (isNormalWifiCap || isNormalWifiCap5g
                    || isAdvanceWifiCap || isAdvanceWifiCap5g);
            // The status flag comes from the OPTIMIZATION capability rather than a capability of
            // its own.
            isSupportStatus = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.OPTIMIZATION, deviceInfoEntity);
            // Reads the same LED_TIMING capability that feeds the combined timing flag below, so a
            // router with LED_TIMING gets both flags.
            isSupportLedTiming = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.LED_TIMING, deviceInfoEntity);
            boolean isLedNightCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.LED_NIGHT_TIMING, deviceInfoEntity);

            boolean isMlWiffiTimeCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_MULTI_TIMING, deviceInfoEntity);
            boolean isledTimingCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.LED_TIMING, deviceInfoEntity);
            boolean isSleepTimingCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.SLEEP_TIMING, deviceInfoEntity);
            boolean isSingleTimingCap = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_SINGLE_TIMING, deviceInfoEntity);
            // The timing tab shows when any of multi-WiFi, LED, sleep or single-WiFi timing is
            // reported. For example, a router reporting only SLEEP_TIMING gets the timing tab but
            // not the LED timing flag.
            isSupportTiming = (isMlWiffiTimeCap || isledTimingCap || isSleepTimingCap || isSingleTimingCap);
            // Speed reuses the two advanced WiFi capabilities that also feed the WiFi flag, so any
            // router with the speed flag set from capabilities also has the WiFi flag set.
            boolean isWifiAdvance = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE, deviceInfoEntity);
            boolean isWifiAdvance5G = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_ADVANCE_5G, deviceInfoEntity);
            isSupportSpeed = (isWifiAdvance || isWifiAdvance5G);
            // Black and white mode is copied straight from its capability; no product override
            // below touches it.
            isSupportBlackWhiteMode = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.BLACK_WHITE_MODE, deviceInfoEntity);
            /**
             * Gboost 链路优化
             */
            isSupportGbootUU = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.GBOOST_UU, deviceInfoEntity); // GBoost
            // The UU switch flag is kept apart from the UU flag and is not part of the combined
            // Gboost flag.
            isSupportGbootUUSwitch = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.GBOOST_UU_SWITCH, deviceInfoEntity); // GBoost
            boolean isSupportGbootChinaFangyou = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.GBOOST_FANGYOU, deviceInfoEntity); // GBoost
            isSupportGbootChina = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.GBOOST_CHINA, deviceInfoEntity); // GBoost
            // The Gboost entry is the OR of China, Fangyou and UU acceleration. A router reporting
            // only GBOOST_UU_SWITCH therefore has the Gboost flag off.
            isSupportGboost = (isSupportGbootChina || isSupportGbootChinaFangyou || isSupportGbootUU);

            /**
             * 智能带宽分配
             */
            isSupportSmartBandWitdh = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.SMART_BAND_WIDTH, deviceInfoEntity); // 智能带宽分配
            /**
             * RouteMesh
             */
            isSupportRouteMesh = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.ROUTE_MESH, deviceInfoEntity); // RouterMesh

            /**
             * DevicePortInfo
             */
            isSupportDevicePortInfo = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.DEVICE_PORT_INFO, deviceInfoEntity);
            /**
             * 上报日志
             */
            isSupportDeviceLog = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.DEVICE_LOG, deviceInfoEntity);

            /**
             * 防蚊蝇功能
             */
            isSupportMothProof = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.MOTHPROOF, deviceInfoEntity);

            /**
             * 防蚊蝇功能开关
             */
            isSupportMothProofSwitch = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.MOTHPROOF_SWITCH, deviceInfoEntity);
            /**
             * Mesh LAN设置
             */
            isSupportLanSet = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.LAN_SET, deviceInfoEntity);

            /**
             * 信道质量
             */
            isSupportChannelQuality = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.CHANNEL_QUALITY, deviceInfoEntity);
            /**
             * wifi 访客网络
             */
            isSupportWifiGuest = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_GUSET, deviceInfoEntity);
            /**
             * Mesh桥接
             */
            isSupportMeshBridge = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.MESH_ROUTER_BRIDGE, deviceInfoEntity);
            /**
             * 双频合一
             */
            isSupportSpareWifi5 = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.SPARE_WIFI5, deviceInfoEntity);
            /**
             * Wi-Fi模式
             */
            isSupportWifiMode = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.WIFI_MODE_BANDWIDTH, deviceInfoEntity);
            /**
             * 管理灯小程序
             */
            isSupportManagerAp = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.AP_MANAGER, deviceInfoEntity);
            isSupportDetection = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.SUPPORT_DETECTION, deviceInfoEntity);
            /**
             * 设备中继模式开关
             */
            isSupportRepeaterMode = CapabilityUtil.isRouterCapable(
                    CapabilityUtil.CapabilityRouterEnum.REPEATER_WIRELESS_MODE);
            /**
             * 无缝漫游
             */
            isSupportSyncPsw = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.SYNC_PASSWORD, deviceInfoEntity);

            /**
             * 品牌支持
             */
            isSupportBrandTypeSet = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.BRAND_TYPE_SET, deviceInfoEntity);

            isSupportGboostList = CapabilityUtil.hasRouterCapability(
                    CapabilityUtil.CapabilityRouterEnum.GBOOST_LIST, deviceInfoEntity);//是否支持Gboost加速列表
            // The product type is resolved from the gateway product number and series id. Each
            // case only turns flags on, never off, and a comm version above 1 leaves every flag as
            // the capability checks set it.
            switch (ProductUtil.getProductionType(deviceInfoEntity.getGwPdtNumber(),
                    deviceInfoEntity.getGwPdtSeriesId())) {
                // R2系列
                case PDT_TYPE_R2_R2M:
                case PDT_TYPE_R2D:
                case PDT_TYPE_R2T:
                    // Comm version above 1 keeps the capability results. Version 1 or lower forces
                    // the six basic tabs on. For example, an R2D at version 1 that reports no WiFi
                    // or timing capability still gets isSupportWifi and isSupportTiming set to
                    // true.
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // ST系列
                case PDT_TYPE_B1ST:
                    // Same rule as the R2 group: only comm version 1 or lower forces the six basic
                    // tabs on.
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // B1系列
                case PDT_TYPE_B1_B1M:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // R160系列
                case PDT_TYPE_R160:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // R2PRO
                case PDT_TYPE_R2PRO:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // R2PROD
                case PDT_TYPE_R2PROG:
                // R2PROG falls through to the R2PROD case and shares its rule.
                case PDT_TYPE_R2PROD:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // M2
                case PDT_TYPE_M2:
                case PDT_TYPE_M2_HD:
                    // M2 and M2_HD at comm version 1 or lower force only the status tab on. Net,
                    // WiFi, speed and timing stay as their capabilities set them.
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    }else{
                        isSupportStatus = true;
                    }
                    break;
                // R2PROT系列
                case PDT_TYPE_R2PROT:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                case PDT_TYPE_F1_F1M: // F1
                case PDT_TYPE_F100:
                    // F1 and F100 at comm version 1 or lower get the basic tabs except status,
                    // which stays as OPTIMIZATION set it.
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                    }
                    break;
                case PDT_TYPE_H100: // H100, H200 与 MC101G
                case PDT_TYPE_MC101G:
                case PDT_TYPE_H200:
                    // H100, MC101G and H200 at comm version 1 or lower get the basic tabs except
                    // LED timing, which stays as LED_TIMING set it.
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                case PDT_TYPE_R300G:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                case PDT_TYPE_R200:
                case PDT_TYPE_R200G:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                case PDT_TYPE_B5:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                case PDT_TYPE_B3:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                case PDT_TYPE_X3:
                case PDT_TYPE_X3_PRO:
                    if (deviceInfoEntity.getGwCommVersion() > 1) { // 用1 代表旧版本
                    } else {
                        isSupportNet = true;
                        isSupportWifi = true;
                        isSupportSpeed = true;
                        isSupportTiming = true;
                        isSupportLedTiming = true;
                        isSupportStatus = true;
                    }
                    break;
                // Product types not listed above keep the capability-derived flags at every comm
                // version.
                default:
                    break;
            }
            // Device info and device management are turned on for any device found in the cache,
            // with no capability check.
            toolsUiCapability.setSupportDeviceInfo(true);
            toolsUiCapability.setSupportDeviceManage(true);
            // Each computed flag is copied one to one. A new flag needs its local, its capability
            // read above and a setter here; without the setter it keeps the object's default.
            toolsUiCapability.setSupportNet(isSupportNet);
            toolsUiCapability.setSupportWifi(isSupportWifi);
            toolsUiCapability.setSupportStatus(isSupportStatus);
            toolsUiCapability.setSupportLedTiming(isSupportLedTiming);
            toolsUiCapability.setSupportSpeed(isSupportSpeed);
            toolsUiCapability.setSupportTiming(isSupportTiming);
            toolsUiCapability.setSupportGboost(isSupportGboost);
            toolsUiCapability.setSupportGbootUU(isSupportGbootUU);
            toolsUiCapability.setSupportGbootUUSwitch(isSupportGbootUUSwitch);
            toolsUiCapability.setSupportGbootChina(isSupportGbootChina);
            toolsUiCapability.setSupportSmartBandWidth(isSupportSmartBandWitdh);
            toolsUiCapability.setSupportRouteMesh(isSupportRouteMesh);
            toolsUiCapability.setSupportBlackWhiteMode(isSupportBlackWhiteMode);
            toolsUiCapability.setSupportDevicePortInfo(isSupportDevicePortInfo);
            toolsUiCapability.setSupportDeviceLog(isSupportDeviceLog);
            toolsUiCapability.setSupportMothProof(isSupportMothProof);
            toolsUiCapability.setSupportMothProofSwitch(isSupportMothProofSwitch);
            toolsUiCapability.setSupportLanSet(isSupportLanSet);
            toolsUiCapability.setSupportChannelQuality(isSupportChannelQuality);
            toolsUiCapability.setSupportWifiGuest(isSupportWifiGuest);
            toolsUiCapability.setSupportMeshBridge(isSupportMeshBridge);
            toolsUiCapability.setSupportSpareWifi5(isSupportSpareWifi5);
            toolsUiCapability.setSupportWifiMode(isSupportWifiMode);
            toolsUiCapability.setSupportManagerAp(isSupportManagerAp);
            toolsUiCapability.setSupportDetection(isSupportDetection);
            toolsUiCapability.setSupportRepeaterMode(isSupportRepeaterMode);
            toolsUiCapability.setSupportSyncPsw(isSupportSyncPsw);
            toolsUiCapability.setSupportBrandTypeSet(isSupportBrandTypeSet);
            // The Gboost list local is stored through setSupportGbootList, whose spelling differs
            // from the local's name.
            toolsUiCapability.setSupportGbootList(isSupportGboostList);
        }


        // When the device was not found in the cache, this returns the object with no setter
        // called.
        return toolsUiCapability;
    }
}
