/*
 * Works out which WAN connection types the network-setup screen should offer for a device, looked
 * up by serial number in the in-memory login cache. getWanSetUiCapability turns the device's
 * product number and series id into a ProductionType. It picks five on/off flags for each type and
 * hands them to buildNetTypes, which builds the ordered list stored in the result. For devices
 * whose common version is 1 or less, the flags decide the list. For newer devices, buildNetTypes
 * asks CapabilityUtil about each WEB_* router capability instead. The class is registered under an
 * ARouter path so it can be obtained as a WanSetUiCapService, and init needs no setup because the
 * class holds no fields.
 */
package com.h3c.magic.login.component.service.impl;

import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WEB_DHCP;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WEB_PPPoE;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WEB_STATIC_IP;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WEB_WIRED_RELAY;
import static com.h3c.magic.login.component.service.CapabilityUtil.CapabilityRouterEnum.WEB_WIRELESS_RELAY;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonres.utils.ProductionType;
import com.h3c.magic.commonservice.login.bean.NetTypeEnum;
import com.h3c.magic.commonservice.login.bean.WanSetUiCapability;
import com.h3c.magic.commonservice.login.service.WanSetUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/login/service/WanSetService")
public class WanSetUiCapServiceImpl implements WanSetUiCapService {

    /**
     * Returns true when CapabilityUtil reports at least one of the five web WAN capabilities:
     * DHCP, PPPoE, static IP, wired relay or wireless relay. Each check goes through
     * CapabilityUtil.isRouterCapable rather than through fields of the entity passed in.
     */
    private boolean hasWebWanCapability(DeviceInfoEntity entity) {
        boolean result = false;
        if (CapabilityUtil.isRouterCapable(WEB_DHCP) || CapabilityUtil.isRouterCapable(WEB_PPPoE)
                || CapabilityUtil.isRouterCapable(WEB_STATIC_IP)
                || CapabilityUtil.isRouterCapable(WEB_WIRED_RELAY)
                || CapabilityUtil.isRouterCapable(WEB_WIRELESS_RELAY)) {
            result = true;
        }
        return result;
    }

    /**
     * The service interface requires this method, but the class keeps no state, so there is
     * nothing to initialise.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * Returns a freshly created WanSetUiCapability; when the cache map, the serial or the cached
     * entry is null, it is returned untouched with whatever netTypeList a new instance carries.
     */
    @Override
    public WanSetUiCapability getWanSetUiCapability(String deviceSn) {
        WanSetUiCapability entity = new WanSetUiCapability();
        // Device data comes only from the login cache keyed by serial number; nothing is queried
        // from the device itself here.
        Map<String, DeviceInfoEntity> DeviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (null == DeviceInfoMap || null == deviceSn || null == DeviceInfoMap.get(deviceSn)) {
            return entity;
        }
        DeviceInfoEntity device = DeviceInfoMap.get(deviceSn);
        hasWebWanCapability(device);
        CapabilityUtil.hasRouterCapability(WEB_WIRELESS_RELAY, device);

        List<NetTypeEnum> neyTypeList = null;

        // 将PDT类型转化成易于进行switch选择的代码，按照指定命名规则的枚举名称
        ProductionType pdtTypeEnum = ProductUtil.getProductionType(device.getGwPdtNumber(), device.getGwPdtSeriesId());

        // Each product-type case only chooses the five flags passed to buildNetTypes, in the order
        // pppoe, staticip, dhcp, repeater, bridge. buildNetTypes runs its own getGwCommVersion
        // check, so these flags take effect only for version 1 or lower.
        switch (pdtTypeEnum) {
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
                neyTypeList = buildNetTypes(device, true, true, true, true, true);
                break;
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
                neyTypeList = buildNetTypes(device, true, true, true, true, true);
                break;
            case PDT_TYPE_B1_B1M:
            case PDT_TYPE_B1ST:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_B3:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_B5:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R2_R2M:
            case PDT_TYPE_R2T:
            case PDT_TYPE_R2D:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R2PRO:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R160:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R200:
            case PDT_TYPE_R200G:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R300G:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R2PROG:
            case PDT_TYPE_R2PROD:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_R2PROT:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                }
                break;
            case PDT_TYPE_X3:
            case PDT_TYPE_X3_PRO:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, true, true);

                }
                break;
            // On version 1 or lower, these types get a single entry, [REPEATER], because only the
            // repeater flag is true.
            case PDT_TYPE_F1_F1M:
            case PDT_TYPE_F100:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, false, false, false, true, false);
                } else {
                    neyTypeList = buildNetTypes(device, false, false, false, true, false);
                }
                break;
            // On version 1 or lower, these types get [DHCP, PPPOE, STATIC_IP]; no relay types are
            // offered because repeater and bridge are false.
            case PDT_TYPE_H200:
            case PDT_TYPE_MC101G:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, false, false);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, false, false);
                }
                break;
            // Same flags as the case above, so on version 1 or lower the list is [DHCP, PPPOE,
            // STATIC_IP].
            case PDT_TYPE_H100:
                if (1 >= device.getGwCommVersion()) {
                    neyTypeList = buildNetTypes(device, true, true, true, false, false);
                } else {
                    neyTypeList = buildNetTypes(device, true, true, true, false, false);
                }
                break;
            // Any product type without its own case gets all five flags, which on version 1 or
            // lower yields [DHCP, BRIDGE, PPPOE, STATIC_IP, REPEATER].
            default:
                neyTypeList = buildNetTypes(device, true, true, true, true, true);
                break;
        }
        // Every switch path assigns a list, so a found device always gets a non-null netTypeList,
        // though it may be empty on the capability-driven path.
        entity.netTypeList = neyTypeList;
        return entity;
    }

    /**
     * Builds the WAN type list for one device. When getGwCommVersion is 1 or less (0 and negative
     * values included), the flags are read in the fixed order DHCP, BRIDGE, PPPOE, STATIC_IP,
     * REPEATER. For example, flags pppoe=true, staticip=true, dhcp=true, repeater=false,
     * bridge=false give [DHCP, PPPOE, STATIC_IP]. Above version 1, the flags are not consulted and
     * each entry depends on the router capability, so the list can be empty.
     */
    private List<NetTypeEnum> buildNetTypes(DeviceInfoEntity device, boolean pppoe, boolean staticip,
                                            boolean dhcp, boolean repeater, boolean bridge) {
        List<NetTypeEnum> netTypeList = new ArrayList<>();
        if (1 >= device.getGwCommVersion()) {
            if (dhcp) {
                netTypeList.add(NetTypeEnum.DHCP);
            }
            if (bridge) {
                netTypeList.add(NetTypeEnum.BRIDGE);
            }
            if (pppoe) {
                netTypeList.add(NetTypeEnum.PPPOE);
            }
            if (staticip) {
                netTypeList.add(NetTypeEnum.STATIC_IP);
            }
            if (repeater) {
                netTypeList.add(NetTypeEnum.REPEATER);
            }
        } else {
            // The order in this branch differs from the older-version branch: PPPOE leads instead
            // of DHCP, and BRIDGE comes last.
            if (CapabilityUtil.isRouterCapable(WEB_PPPoE)) {
                netTypeList.add(NetTypeEnum.PPPOE);
            }
            if (CapabilityUtil.isRouterCapable(WEB_STATIC_IP)) {
                netTypeList.add(NetTypeEnum.STATIC_IP);
            }
            if (CapabilityUtil.isRouterCapable(WEB_DHCP)) {
                netTypeList.add(NetTypeEnum.DHCP);
            }
            // WEB_WIRELESS_RELAY maps to REPEATER and WEB_WIRED_RELAY maps to BRIDGE, the same
            // pairing the flag branch uses for the repeater and bridge parameters.
            if (CapabilityUtil.isRouterCapable(WEB_WIRELESS_RELAY)) {
                netTypeList.add(NetTypeEnum.REPEATER);
            }
            if (CapabilityUtil.isRouterCapable(WEB_WIRED_RELAY)) {
                netTypeList.add(NetTypeEnum.BRIDGE);
            }
        }
        return netTypeList;
    }
}
