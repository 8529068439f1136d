/*
 * Fills the two ARouter-injected services of a TimingSetModel, deviceInfoService and
 * timingUiCapService, when its constructor calls ARouter.getInstance().inject(this). Each service
 * is found by route path.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.TimingUiCapService;

public class TimingSetModel$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TimingSetModel substitute = (TimingSetModel)target;
        substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
        // This path is copied from the name in the model's @Autowired annotation,
        // /login/service/TimingService, which is not the interface's name.
        substitute.timingUiCapService = (TimingUiCapService)ARouter.getInstance().build("/login/service/TimingService").navigation();
    }
}
