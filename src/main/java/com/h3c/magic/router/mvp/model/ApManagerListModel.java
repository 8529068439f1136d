/*
 * Supplies the AP list for one device, given by its mac, as an RxJava Observable. The constructor
 * first lets ARouter fill deviceInfoService, then caches the gateway communication version from
 * the current device info. getApList later passes that version and the mac to APManagerBL, which
 * Dagger sets only after the constructor returns.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.ApManagerListContract;
import com.h3c.magic.router.mvp.model.business.APManagerBL;
import com.h3c.magic.router.mvp.model.entity.RouterAPList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ApManagerListModel extends BaseModel implements ApManagerListContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    APManagerBL apManagerBL;
    private int commVersion;
    private String mac;

    public ApManagerListModel(IRepositoryManager repositoryManager, String mac) {
        super(repositoryManager);
        // Must run before the version lookup below, because deviceInfoService stays null until
        // ARouter injects it.
        ARouter.getInstance().inject(this);
        this.mac = mac;
        // Read once here, so every request from this model sends the version captured at
        // construction.
        commVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }

    @Override
    public Observable<RouterAPList> getApList() {
        // Nothing is sent until subscription, and each subscriber triggers its own getApList call,
        // with the emitter wrapped in a SimpleCommCallback.
        return Observable.create(emitter -> {
            apManagerBL.getApList(commVersion, mac, new SimpleCommCallback(emitter));
        });
    }
}
