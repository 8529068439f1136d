/*
 * Builds the network-optimization capability bean for one device from its cached entry. The bean's
 * one field set here, isOptimizationSupported, takes the SUPPORT_24_NEW_OPTIMIZE query result. The
 * product-type switch then runs the OPTIMIZATION check for most types. A missing map, serial or
 * entry returns a fresh bean with that field at its default. The class is registered as an ARouter
 * service, and init does nothing.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.OptimizationUiCapability;
import com.h3c.magic.commonservice.login.service.OptimizationUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/OptimizationService")
public class OptimizationUiCapServiceImpl implements OptimizationUiCapService {

    @Override
    public OptimizationUiCapability getOptimizationUiCapability(String deviceSN) {
        OptimizationUiCapability optimizationUiCapability = new OptimizationUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (deviceInfoMap == null || deviceSN == null || deviceInfoMap.get(deviceSN) == null) {
            return optimizationUiCapability;
        }
        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(deviceSN);
        // 2.4G新优化能力
        boolean setWifiOptimizeSupported = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.SUPPORT_24_NEW_OPTIMIZE, deviceInfoEntity);
        // 5G新优化能力
        CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.SUPPORT_50_NEW_OPTIMIZE, deviceInfoEntity);
        // 新版本网络优化页面，信道质量
        CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.CHANNEL_QUALITY, deviceInfoEntity);

        // M1, M1 HD, F1 and F100 break without a further query. Every other type, listed or
        // unlisted, calls isOptimizationSupported, and each of those cases does the same thing.
        switch (ProductUtil.getProductionType(deviceInfoEntity.getGwPdtNumber(), deviceInfoEntity.getGwPdtSeriesId())) {
            case PDT_TYPE_M1:
            case PDT_TYPE_M1_HD:
            case PDT_TYPE_F1_F1M:
            case PDT_TYPE_F100:
                break;
            case PDT_TYPE_M2:
            case PDT_TYPE_M2_HD:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_B1_B1M:
            case PDT_TYPE_B1ST:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_B3:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_B5:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R2_R2M:
            case PDT_TYPE_R2D:
            case PDT_TYPE_R2T:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R2PRO:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R200:
            case PDT_TYPE_R200G:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R160:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R300G:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R2PROG:
            case PDT_TYPE_R2PROD:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_R2PROT:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_H100:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_H200:
            case PDT_TYPE_MC101G:
                isOptimizationSupported(deviceInfoEntity);
                break;
            case PDT_TYPE_X3:
            case PDT_TYPE_X3_PRO:
                isOptimizationSupported(deviceInfoEntity);
                break;
            default:
                isOptimizationSupported(deviceInfoEntity);
                break;
        }
        // For example, a cached device with SUPPORT_24_NEW_OPTIMIZE reports true here whatever its
        // product type or OPTIMIZATION capability, and one without it reports false.
        optimizationUiCapability.isOptimizationSupported = setWifiOptimizeSupported;
        return optimizationUiCapability;
    }

    /**
     * No setup; each query reads the login cache directly.
     */
    @Override
    public void init(Context context) {

    }

    // 是否支持优化
    private boolean isOptimizationSupported(DeviceInfoEntity deviceInfoEntity) {
        // The check goes through isRouterCapable with only the OPTIMIZATION key, and the entity
        // parameter is not passed on.
        boolean support = CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.OPTIMIZATION);
        return support;
    }

}
