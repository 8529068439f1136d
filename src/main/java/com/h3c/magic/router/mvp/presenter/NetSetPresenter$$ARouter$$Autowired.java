/*
 * Fills NetSetPresenter's deviceInfoService when its constructor calls ARouter's inject, by
 * looking up the path "/login/service/DeviceInfoService" and casting the result to
 * DeviceInfoService. The target passed in must be a NetSetPresenter, or the cast throws.
 */
package com.h3c.magic.router.mvp.presenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class NetSetPresenter$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        NetSetPresenter substitute = (NetSetPresenter) target;
        substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    }
}
