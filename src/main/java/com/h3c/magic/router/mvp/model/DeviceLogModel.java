/*
 * Supplies device log pages. The constructor pulls DeviceInfoService through ARouter and reads the
 * device's gwCommVersion once. getDeviceLog wraps a SystemStatusBL query in an Observable that
 * reports through a SimpleCommCallback. systemStatusBL is assigned only after construction, so it
 * must be set before anyone subscribes.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterDeviceLogRspEntity;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.DeviceLogContract;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeviceLogModel extends BaseModel implements DeviceLogContract.Model {
    SystemStatusBL systemStatusBL;
    /**
     * 设备ID
     */
    private final String deviceId;
    private int gwCommVersion;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public DeviceLogModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must run before the parseDeviceInfo calls below, because deviceInfoService stays null
        // until injected here.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;

        // When parseDeviceInfo returns null, gwCommVersion keeps its default of 0.
        if (deviceInfoService.parseDeviceInfo(deviceId) != null) {
            gwCommVersion = deviceInfoService.parseDeviceInfo(deviceId).getGwCommVersion();
        }
    }

    @Override
    public Observable<RouterDeviceLogRspEntity> getDeviceLog(int from, int logNum) {
        return Observable.create(new ObservableOnSubscribe<RouterDeviceLogRspEntity>() {
            @Override
            public void subscribe(ObservableEmitter<RouterDeviceLogRspEntity> emitter) throws Exception {
                // Runs on every subscription, so each subscriber triggers its own query with the
                // captured from and logNum.
                systemStatusBL.queryLog(gwCommVersion, deviceId, from, logNum, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }
}
