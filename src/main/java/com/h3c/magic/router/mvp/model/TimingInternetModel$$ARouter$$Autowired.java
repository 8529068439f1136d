/*
 * Fills the ARouter-injected field of a TimingInternetModel. When the model's constructor calls
 * ARouter.getInstance().inject(this), inject receives that model and sets deviceInfoService by
 * route path.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;

public class TimingInternetModel$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TimingInternetModel substitute = (TimingInternetModel)target;
        // The path is the name given in the model's @Autowired annotation, and the result is cast
        // to DeviceInfoService.
        substitute.deviceInfoService = (DeviceInfoService)ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    }
}
