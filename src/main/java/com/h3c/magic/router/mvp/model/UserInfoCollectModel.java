/*
 * Model whose construction passes the repository manager to BaseModel and fills a
 * DeviceInfoService found by its ARouter route path.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class UserInfoCollectModel extends BaseModel implements UserInfoCollectContract.Model {

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public UserInfoCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills deviceInfoService through the matching $$ARouter$$Autowired class; the field stays
        // null until this call returns.
        ARouter.getInstance().inject(this);
    }

}
