/*
 * Builds the capability bean that tells the router main screen what to show for one gateway, using
 * the device info cached under its serial and the flags in CapabilityUtil. A missing map or an
 * unknown dsn returns a bean with every field left at its default. Otherwise the defaults come
 * from the interface and router capabilities, and then a switch on the product type adjusts Wi-Fi
 * settings, QoS and the top and second elements for each product family.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonres.utils.ProductUtil;
import com.h3c.magic.commonservice.login.bean.EleTypeEnum;
import com.h3c.magic.commonservice.login.bean.RouterMainUiCapability;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.login.component.service.CapabilityUtil;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

/**
 * The ARouter path lets other modules obtain this service by lookup.
 */
@Route(path = "/login/service/RouterMainService")
public class RouterMainUiCapServiceImpl implements RouterMainUiCapService {
    @Override
    public void init(Context context) {
    }

    @Override
    public RouterMainUiCapability getRouterMainUiCapability(String dsn) {
        RouterMainUiCapability bean = new RouterMainUiCapability();
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        if (deviceInfoMap != null) {
            if (dsn != null && deviceInfoMap.get(dsn) != null) {
                DeviceInfoEntity routerInfo = deviceInfoMap.get(dsn);

                EleTypeEnum topEleType = EleTypeEnum.NONE_SUPPORT;
                // The top element shows accessing users when the interface supports them;
                // otherwise it shows access control.
                if (CapabilityUtil.isInterfaceCapable(CapabilityUtil.CapabilityInterfaceEnum.ACCESS_USERS)) {
                    topEleType =  EleTypeEnum.USER_ACCESS;
                } else {
                    topEleType =  EleTypeEnum.ACCESS_CONTROL;
                }

                EleTypeEnum secondEleType = EleTypeEnum.NONE_SUPPORT;
                if (CapabilityUtil.isRouterCapable(CapabilityUtil.CapabilityRouterEnum.ACCESS_USER_SPEED_STATISTICS)) {
                    secondEleType = EleTypeEnum.USER_SPEED;
                }

                // The third element is always the up and down rate.
                EleTypeEnum thirdEleType = EleTypeEnum.UPDOWN_RATE;

               // The main UI version is the value that ProductUtil returns for the product number
               // and series.
               int mainUiVersion = ProductUtil.getDevRouterIconRes(
                        routerInfo.getGwPdtNumber(),
                        routerInfo.getGwPdtSeriesId());

                //不同产品不同适配
                boolean isSupportWifiSet = false, isSupportQos = false;

                boolean isSupportDiskState = false;

                // Disk state is checked only for communication version 3 or higher, and it follows
                // the offline-user delete capability flag.
                if(routerInfo.getGwCommVersion() >= 3 ){
                    isSupportDiskState = CapabilityUtil.
                            isRouterCapable(CapabilityUtil.CapabilityRouterEnum.ACCESS_OFFLINE_USERS_DELETE);
                }

                switch (ProductUtil.getProductionType(routerInfo.getGwPdtNumber(), routerInfo.getGwPdtSeriesId())) {
                    // M1 products hide the top and second elements and support QoS on version 1 or
                    // when disk storage is supported.
                    case PDT_TYPE_M1:
                    case PDT_TYPE_M1_HD:
                        topEleType = EleTypeEnum.NONE_SUPPORT;
                        isSupportQos = routerInfo.getGwCommVersion() == 1
                                || CapabilityUtil.isStorageCapable(CapabilityUtil.CapabilityStorageEnum.DISK_SURPORT);
                        secondEleType = EleTypeEnum.NONE_SUPPORT;
                        break;
                    case PDT_TYPE_M2:
                    case PDT_TYPE_M2_HD:
                        if(routerInfo.getGwCommVersion() == 1
                                || CapabilityUtil.isStorageCapable(CapabilityUtil.CapabilityStorageEnum.DISK_SURPORT)) {
                            isSupportQos = true;
                        }
                        break;
                    case PDT_TYPE_F1_F1M:
                    case PDT_TYPE_F100:
                        isSupportWifiSet = true;
                        break;
                    // X3 products support QoS only when the version is not 1 and disk storage is
                    // supported, the opposite version rule from M1 and M2; product types with no
                    // case keep the defaults.
                    case PDT_TYPE_X3:
                    case PDT_TYPE_X3_PRO:
                        if(routerInfo.getGwCommVersion() != 1
                                && CapabilityUtil.isStorageCapable(CapabilityUtil.CapabilityStorageEnum.DISK_SURPORT)) {
                            isSupportQos = true;
                        }
                        break;
                }

                // The main UI flag is set only on this path, so callers can use it to tell a known
                // gateway from the default bean.
                bean.isSupportMainUi = true;
                bean.isSupportWifiSet = isSupportWifiSet;
                bean.topEleType = topEleType;
                bean.secondEleType = secondEleType;
                bean.thirdEleType = thirdEleType;
                bean.mainUiVersion = mainUiVersion;
                bean.isSupportQos = isSupportQos;
                bean.isSupportDiskState = isSupportDiskState;
            }
        }
        return bean;
    }
}
