/*
 * Reports the gateway communication version for one device. The version comes from device info
 * that is parsed once, in the constructor, from the string the model is given.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.GboostContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

public class GboostModel extends BaseModel implements GboostContract.Model {

  public GboostModel(IRepositoryManager repositoryManager, String pram) {
    super(repositoryManager);
    // Injection must come before the next line, because deviceInfoService is only filled in by
    // ARouter and is still null until then.
    ARouter.getInstance().inject(this);
    deviceInfo = deviceInfoService.parseDeviceInfo(pram);
  }

  @Override
  public int getCommVersion() {
    return deviceInfo.getGwCommVersion();
  }

  @Autowired(name = "/login/service/DeviceInfoService")
  DeviceInfoService deviceInfoService;

  private DeviceInfo deviceInfo;
}
