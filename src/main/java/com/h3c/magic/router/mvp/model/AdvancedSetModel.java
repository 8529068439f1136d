/*
 * Model for the advanced settings contract. The constructor stores the device id, has ARouter fill
 * deviceInfoService, and then parses the id into a DeviceInfo. The whole lookup and parse happen
 * once, at construction.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.AdvancedSetContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class AdvancedSetModel extends BaseModel implements AdvancedSetContract.Model {

    private String deviceId;
    /**
     * Set only in the constructor from deviceId, so it reflects the device as parsed at the moment
     * the model was built.
     */
    private DeviceInfo deviceInfo;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public AdvancedSetModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        this.deviceId = deviceId;
        // injects deviceInfoService before it is used below
        ARouter.getInstance().inject(this);
        // Runs inside the constructor, so if routing leaves deviceInfoService null this throws and
        // no model is created.
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
    }

}
