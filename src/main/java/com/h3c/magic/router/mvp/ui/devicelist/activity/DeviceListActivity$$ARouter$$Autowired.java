/*
 * Fills a DeviceListActivity's main-page capability, tools capability and device-info service
 * fields, each looked up through ARouter by route path and cast to its interface. A target of
 * another class throws ClassCastException.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeviceListActivity substitute = (DeviceListActivity) target;
        // The path differs from the field's type name (RouterMainService for
        // RouterMainUiCapService), so it must stay equal to the path that service registers.
        substitute.routerMainUiCapService = (RouterMainUiCapService) ARouter.getInstance().build("/login/service/RouterMainService").navigation();
        substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
        substitute.deviceInfoService = (DeviceInfoService) ARouter.getInstance().build("/login/service/DeviceInfoService").navigation();
    }
}
