/*
 * Fills the ARouter-marked fields of a SmartDevKeyAddPresenter. inject first fetches the
 * serialization service, then sets deviceInfoService by its interface type and
 * roomDeviceInfoService by its route path.
 */
package com.h3c.magic.smartdev.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;

public class SmartDevKeyAddPresenter$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SmartDevKeyAddPresenter substitute = (SmartDevKeyAddPresenter)target;
        substitute.deviceInfoService = ARouter.getInstance().navigation(DeviceInfoService.class);
        // The path must match the name in the field's @Autowired annotation, and a path lookup
        // returns Object, hence the cast.
        substitute.roomDeviceInfoService = (com.h3c.magic.commonservice.login.service.RoomDeviceInfoService) ARouter.getInstance().build("/login/service/RoomDeviceInfoService").navigation();
    }
}
