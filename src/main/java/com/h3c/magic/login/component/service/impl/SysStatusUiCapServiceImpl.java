/*
 * Builds the system-status UI capability for one device serial number from the shared
 * LoginCacheMem device map. When the device is cached, it marks status as supported and reads
 * three router capabilities against that device entity. It then maps the ProductUtil product type
 * to the element type the status view uses. It is an ARouter service found by its route path, and
 * its empty init means no setup order applies.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonres.utils.ProductionType;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.bean.SysStatusUiCapability;
import com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/SysStatusService")
public class SysStatusUiCapServiceImpl implements SysStatusUiCapabilityService{
    @Override
    public void init(Context context) {

    }

    @Override
    public SysStatusUiCapability getSysStatusUiCapability(String deviceSn) {
        // Returned as-is when the cache, serial or entry is missing, so isSysStatusSupported then
        // stays at the bean's default rather than true.
        SysStatusUiCapability sysStatusUiCapability = new SysStatusUiCapability();

        Map<String, DeviceInfoEntity> cache = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (cache != null && deviceSn != null) {
            DeviceInfoEntity deviceEntity = cache.get(deviceSn);
            if (deviceEntity != null) {
                sysStatusUiCapability.isSysStatusSupported = true;
                // Start value that reaches the bean only when no switch branch assigns
                // statusEleType.
                EleTypeEnum statusEleType = EleTypeEnum.NONE_SUPPORT;
                // Unlike the enum-only checks in the other capability services, these three checks
                // also receive the cached device entity.
                boolean isSysStatusFlagC = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.WAN, deviceEntity);
                boolean isSysStatusFlagD = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.DUAL_WAN_MODE, deviceEntity);
                boolean isSysStatusFlagE = CapabilityUtil.hasRouterCapability(CapabilityUtil.CapabilityRouterEnum.ROUTE_CAP_ERR_UPLOAD, deviceEntity);
                ProductUtil.getProductionType(deviceEntity.getGwPdtNumber(), deviceEntity.getGwPdtSeriesId());
                ProductionType productType = ProductUtil.getProductionType(
                        deviceEntity.getGwPdtNumber(), deviceEntity.getGwPdtSeriesId());
                // Nearly every branch, and the default for unlisted types, picks REPEATERSTATUS;
                // only the F100/F1_F1M pair and the M1 pair differ, so a new product needs its own
                // case only if it should get another element type.
                switch (productType) {
                    case PDT_TYPE_B1_B1M:
                    case PDT_TYPE_B1ST:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_B5:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_B3:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_R2_R2M:
                    case PDT_TYPE_R2T:
                    case PDT_TYPE_R2D:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_R2PRO:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_R2PROT:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_R2PROG:
                    case PDT_TYPE_R2PROD:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    // For M1 and M1_HD statusEleType is never assigned, so it stays NONE_SUPPORT;
                    // these are the only product types that report that value.
                    case PDT_TYPE_M1:
                    case PDT_TYPE_M1_HD: {
                        EleTypeEnum diskEleType = EleTypeEnum.DISK_STATE;
                        break;
                    }
                    // M2 models, unlike M1, still end with REPEATERSTATUS.
                    case PDT_TYPE_M2:
                    case PDT_TYPE_M2_HD: {
                        EleTypeEnum diskEleType = EleTypeEnum.DISK_STATE;
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    }
                    case PDT_TYPE_R200:
                    case PDT_TYPE_R200G:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_H100:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    // The only branch that yields CAPWAP.
                    case PDT_TYPE_F100:
                    case PDT_TYPE_F1_F1M:
                        statusEleType = EleTypeEnum.CAPWAP;
                        break;
                    case PDT_TYPE_H200:
                    case PDT_TYPE_MC101G:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_R160:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_R300G:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    case PDT_TYPE_X3:
                    case PDT_TYPE_X3_PRO:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;
                    default:
                        statusEleType = EleTypeEnum.REPEATERSTATUS;
                        break;

                }
                // The three capability flags are copied as computed and do not depend on the
                // product switch; for example, an M1 device still reports isSysStatusFlagC from
                // its WAN capability while its element type is NONE_SUPPORT.
                sysStatusUiCapability.statusEleType = statusEleType;
                sysStatusUiCapability.isSysStatusFlagC = isSysStatusFlagC;
                sysStatusUiCapability.isSysStatusFlagD = isSysStatusFlagD;
                sysStatusUiCapability.isSysStatusFlagE = isSysStatusFlagE;

            }
        }
        return sysStatusUiCapability;
    }
}
