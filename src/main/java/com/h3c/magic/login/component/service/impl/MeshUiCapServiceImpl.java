/*
 * Builds the mesh capability bean for one device by running six capability queries against its
 * cached entry and copying each result into one bean flag. Every flag starts false and becomes
 * true only when its query succeeds. A missing map, serial or entry returns a fresh bean
 * untouched. The class is registered as an ARouter service, and init does nothing.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonservice.login.bean.MeshUiCapability;
import com.h3c.magic.commonservice.login.service.MeshUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/SmartMeshService")
public class MeshUiCapServiceImpl implements MeshUiCapService {

    @Override
    public MeshUiCapability getMeshUiCapability(String deviceSN) {
        MeshUiCapability meshUiCapability = new MeshUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (deviceInfoMap == null || deviceSN == null || deviceInfoMap.get(deviceSN) == null) {
            return meshUiCapability;
        }
        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(deviceSN);
        boolean meshUnsupportUploadSpeedFromChildSN = false;
        boolean meshSupportEasyMeshFlag = false;
        boolean meshNotSupportSacnAddChildRouteEnable = false;
        boolean meshNotSupportNodeSignalEnable = false;
        boolean meshChildResetRebootEnable = false;
        boolean meshRouterAccessUsersEnable = false;

        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.MESH_UNSUPPORT_SN, deviceInfoEntity)) {
            meshUnsupportUploadSpeedFromChildSN = true;
        }

        // 有easymesh能力
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.EASY_MESH_SUPPORT, deviceInfoEntity)) {
            meshSupportEasyMeshFlag = true;
        }

        // 智能组网不支持组网扫描添加
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.EASY_MESH_NOT_SUPPORT_SACN_ADD, deviceInfoEntity)) {
            meshNotSupportSacnAddChildRouteEnable = true;
        }

        // 智能组网不支持节点信号
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.EASY_MESH_NOT_SUPPORT_NODE_SIGNAL, deviceInfoEntity)) {
            meshNotSupportNodeSignalEnable = true;
        }

        // mesh子节点恢复出厂后能否重启
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.MESH_CHILD_RESET_REBOOT, deviceInfoEntity)) {
            meshChildResetRebootEnable = true;
        }

        // mesh路由接入用户
        if (CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.MESH_ROUTER_ACCESS_USERS, deviceInfoEntity)) {
            meshRouterAccessUsersEnable = true;
        }
        // Each flag takes one query's result. MESH_UNSUPPORT_SN feeds isMeshNetInfoSupported and
        // EASY_MESH_SUPPORT feeds isMeshNetSwitchSupported. The scan-add and node-signal keys feed
        // the add-child and upgrade-child flags. MESH_CHILD_RESET_REBOOT feeds isMeshFlagF, and
        // MESH_ROUTER_ACCESS_USERS feeds isMeshFlagE.
        meshUiCapability.isMeshNetInfoSupported = meshUnsupportUploadSpeedFromChildSN;
        meshUiCapability.isMeshNetSwitchSupported = meshSupportEasyMeshFlag;
        meshUiCapability.isMeshAddChildRouteSupported = meshNotSupportSacnAddChildRouteEnable;
        meshUiCapability.isMeshUpgradeChildRouteSupported = meshNotSupportNodeSignalEnable;
        meshUiCapability.isMeshFlagF = meshChildResetRebootEnable;
        meshUiCapability.isMeshFlagE = meshRouterAccessUsersEnable;
        return meshUiCapability;
    }

    @Override
    public void init(Context context) {

    }

}
