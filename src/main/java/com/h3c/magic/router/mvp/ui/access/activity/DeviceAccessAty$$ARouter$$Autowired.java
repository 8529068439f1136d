/*
 * Fills DeviceAccessAty's two @Autowired service fields by looking each one up in ARouter under
 * the path named in its annotation. This runs when the activity calls
 * ARouter.getInstance().inject(this) at the start of setupActivityComponent, so the services are
 * set before the capability checks there.
 */
package com.h3c.magic.router.mvp.ui.access.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.RouterMainUiCapService;
import com.h3c.magic.commonservice.login.service.ToolsUiCapService;

public class DeviceAccessAty$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DeviceAccessAty substitute = (DeviceAccessAty)target;
        substitute.routerMainUiCapService = (RouterMainUiCapService) ARouter.getInstance().build("/login/service/RouterMainService").navigation();
        substitute.toolsUiCapService = (ToolsUiCapService) ARouter.getInstance().build("/login/service/ToolsService").navigation();
    }
}
