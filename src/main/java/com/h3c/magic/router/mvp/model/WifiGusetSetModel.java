/*
 * Serves one device's guest Wi-Fi settings to the MVP layer. Reads and saves go through
 * RouterGuestWifiBL as RxJava Observables, while the UI capability and the gateway protocol
 * version come from plain getters. The constructor takes both values once from ARouter-injected
 * services, and each later request passes the stored version and the device id. guestWifiBL is set
 * by the Dagger factory after construction.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;
import com.h3c.magic.router.mvp.model.business.RouterGuestWifiBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiGusetInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WifiGusetSetModel
        extends BaseModel
        implements WifiGuestSetContract.Model {

    private String deviceId;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    /**
     * Package-private for WifiGusetSetModel_MembersInjector; it stays null until the factory
     * injects it.
     */
    RouterGuestWifiBL guestWifiBL;

    private DeviceInfo deviceInfo;

    private int gwCommVersion;

    private WifiSetUiCapability uiCapability;

    public WifiGusetSetModel(IRepositoryManager manager, String deviceId) {
        super(manager);
        // Fills deviceInfoService and wifiSetUiCapService, which the following lines need.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        // Cached here; getUiCapability returns this same object without asking the service again.
        uiCapability = wifiSetUiCapService.getWifiSetUiCapability(deviceId);
        gwCommVersion = deviceInfo.getGwCommVersion();
    }

    @Override
    public WifiSetUiCapability getUiCapability() {
        return uiCapability;
    }

    @Override
    public Observable<WifiGusetInfo> getGuestInfo() {
        return Observable.create(new ObservableOnSubscribe<WifiGusetInfo>() {
            @Override
            public void subscribe(ObservableEmitter<WifiGusetInfo> emitter) throws Exception {
                // Called on each subscription rather than at create time, so resubscribing sends a
                // new read request.
                guestWifiBL.getGuestWifi(gwCommVersion, deviceId,
                        new SimpleCommCallback<WifiGusetInfo>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> saveGuestInfo(final WifiGusetInfo guestInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // guestInfo is held by reference, so any changes made to it before subscribing are
                // what gets sent.
                guestWifiBL.setGuestWifi(gwCommVersion, deviceId, guestInfo, new SimpleCommCallback<EmptyBean>(emitter));
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }
}
