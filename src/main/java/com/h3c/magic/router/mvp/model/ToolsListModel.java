/*
 * Gives callers one router's parsed DeviceInfo and its gateway comm version. Through
 * RepeaterStatusBL it also gives the router's repeating mode as an RxJava Observable. The
 * constructor fills deviceInfoService via ARouter, parses the device info once and caches the
 * version. Dagger sets repeaterStatusBL after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.ToolsListContract;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ToolsListModel extends BaseModel implements ToolsListContract.Model {
    private String deviceId;
    private DeviceInfo deviceInfo;
    private int gwCommVersion;

    RepeaterStatusBL
            repeaterStatusBL;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService
            deviceInfoService;

    public ToolsListModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        this.deviceId = deviceId;
        // This must come before parseDeviceInfo, since deviceInfoService is null until ARouter
        // fills it.
        ARouter.getInstance().inject(this);
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        // When parsing yields null, gwCommVersion keeps its default of 0 and getDeviceInfo returns
        // null.
        if (deviceInfo != null) {
            gwCommVersion = deviceInfo.getGwCommVersion();
        }
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    @Override
    public Observable<Integer> getRepeatingMode() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The Compat call receives the cached version, which is 0 when the device info
                // could not be parsed.
                repeaterStatusBL.queryRepeatingModeCompat(gwCommVersion, deviceId, new SimpleCommCallback(emitter));
            }
        });
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
