/*
 * Fills userInfoService on a ToolsOrderModel by ARouter route path when the model's constructor
 * calls ARouter.getInstance().inject(this).
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.UserInfoService;

public class ToolsOrderModel$$ARouter$$Autowired implements ISyringe
{
    private SerializationService serializationService;

    @Override
    public void inject(Object target)
    {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ToolsOrderModel substitute = (ToolsOrderModel)target;
        // ToolsOrderModel reads this service only at subscribe time, to fetch the user token, and
        // not in its constructor.
        substitute.userInfoService = (UserInfoService)ARouter.getInstance().build("/login/service/UserInfoService").navigation();
    }
}
