/*
 * Model for fast discovery that wraps two lookups as RxJava Observables: a device list fetched
 * through the routed DeviceInfoService, and a check of whether the current Wi-Fi SSID equals a
 * given one. The constructor runs ARouter injection, which getDiscoveredDevices needs because it
 * calls the injected service. Both Observables are cold: the work starts on each subscription, and
 * nothing here sets a scheduler.
 */
package com.h3c.magic.router.mvp.model.entity;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DeviceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class FastDiscoveryModel extends BaseModel implements FastDiscoveryContract.Model {

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public FastDiscoveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills deviceInfoService through the injector class in this package; the field is
        // package-private so that injector can assign it.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<List<DeviceInfo>> getDiscoveredDevices() {
        return Observable.create(new ObservableOnSubscribe<List<DeviceInfo>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DeviceInfo>> emitter) throws Exception {
                // Emits the list once and completes when the callback fires. If the service never
                // calls back, the Observable never emits.
                deviceInfoService.loadDeviceList(new DeviceInfoService.Callback() {
                    @Override
                    public void onDeviceListLoaded(List<DeviceInfo> deviceList) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(deviceList);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<Boolean> connectWifi(final Context context, final String ssid) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Reads the current SSID and compares it, without changing network state. A null
                // current SSID yields false, and the comparison is case-sensitive.
                String currentSsid = DeviceUtils.getWifiSsid(context);
                if (!emitter.isDisposed()) {
                    if (currentSsid != null) {
                        emitter.onNext(currentSsid.equals(ssid));
                    } else {
                        emitter.onNext(false);
                    }
                    emitter.onComplete();
                }
            }
        });
    }
}
