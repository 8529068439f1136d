/*
 * Exposes a device's Gboost booster list and per-booster switch as RxJava observables backed by
 * GboostBL. The constructor resolves the device info once through the ARouter-injected
 * DeviceInfoService, and each call passes the gateway comm version and the device id to the
 * business layer. gboostBL is set by the factory after construction, so it is used only at
 * subscription time.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.GboostListContract;
import com.h3c.magic.router.mvp.model.business.GboostBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.GboostSwitchBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class GboostListModel extends BaseModel implements GboostListContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Set by GboostListModel_Factory through injectBusiness after the constructor returns.
     */
    GboostBL gboostBL;

    private DeviceInfo deviceInfo;
    private String deviceId;

    public GboostListModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must precede the next line, which calls deviceInfoService.
        ARouter.getInstance().inject(this);
        this.deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        this.deviceId = deviceId;
    }

    @Override
    public int getGwCommVersion() {
        // Read from the parsed device info on each call rather than cached as an int.
        return deviceInfo.getGwCommVersion();
    }

    @Override
    public Observable<List<GboostSwitchBean>> getBoosterList() {
        return Observable.create(new ObservableOnSubscribe<List<GboostSwitchBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GboostSwitchBean>> o) throws Exception {
                gboostBL.getBoosterList(getGwCommVersion(), deviceId, new SimpleCommCallback<>(o));
            }
        });
    }

    @Override
    public Observable<EmptyBean> setBoosterSwitch(final String cacheKey, final boolean isOpen) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> o) throws Exception {
                // cacheKey and isOpen are passed through unchanged; the outcome reaches the
                // emitter through the callback.
                gboostBL.setBoosterStatus(getGwCommVersion(), deviceId, cacheKey, isOpen, new SimpleCommCallback<>(o));
            }
        });
    }
}
