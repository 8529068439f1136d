/*
 * Routes guide capability lookups to one of two implementations based on the gateway's
 * communication version. Below 3 goes to GuideUiCapServiceOldImpl and 3 or above goes to
 * GuideUiCapServiceNewImpl.
 */
package com.h3c.magic.login.component.service.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.h3c.magic.commonservice.login.bean.GuideUiCapability;
import com.h3c.magic.commonservice.login.service.GuideUiCapabilityService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;

import java.util.Map;

@Route(path = "/login/service/GuideUiCapService")
public class GuideUiCapServiceImpl implements GuideUiCapabilityService {

    /**
     * Both delegates are created lazily on first use and then reused by later calls on this
     * instance.
     */
    private GuideUiCapabilityService oldImpl;

    private GuideUiCapabilityService newImpl;

    @Override
    public void init(Context context) {

    }

    @Override
    public GuideUiCapability getGuideUiCapability(String gwSn) {
        Map<String, DeviceInfoEntity> deviceInfoMap = LoginCacheMem.getInstance().getDeviceInfoMap();
        // Unknown or null serials return a default GuideUiCapability without creating either
        // delegate.
        if (null == deviceInfoMap || null == gwSn || null == deviceInfoMap.get(gwSn)) {
            return new GuideUiCapability();
        }

        DeviceInfoEntity deviceInfoEntity = deviceInfoMap.get(gwSn);
        int gwCommVersion = deviceInfoEntity.getGwCommVersion();

        // The delegate receives only the serial, so it must look the device up again by itself.
        if (gwCommVersion < 3) {
            if (null == oldImpl) {
                oldImpl = new GuideUiCapServiceOldImpl();
            }
            return oldImpl.getGuideUiCapability(gwSn);
        } else {
            if (null == newImpl) {
                newImpl = new GuideUiCapServiceNewImpl();
            }
            return newImpl.getGuideUiCapability(gwSn);
        }
    }

}
