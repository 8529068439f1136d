/*
 * Model for the about screen that holds only a device info service. The constructor hands the
 * repository manager to the base model, then fills that service through ARouter injection.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.AboutContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class AboutModel extends BaseModel implements AboutContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Injection runs last in construction, so deviceInfoService stays unset until the
        // constructor has finished.
        ARouter.getInstance().inject(this);
    }
}
