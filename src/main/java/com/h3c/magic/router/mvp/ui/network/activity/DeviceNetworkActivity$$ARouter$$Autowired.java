/*
 * Fills DeviceNetworkActivity's two service fields by building ARouter routes for the paths named
 * in its @Autowired annotations. The activity reaches this through
 * ARouter.getInstance().inject(this) before it uses either service.
 */
package com.h3c.magic.router.mvp.ui.network.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceNetworkActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeviceNetworkActivity substitute = (DeviceNetworkActivity) target;
        // The navigation result is cast directly, so the route must resolve to a ToolsUiCapService
        // or this throws ClassCastException.
        substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
        substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    }
}
