/*
 * Serves one device's Wi-Fi settings to the MVP layer. SSID data is read and saved through
 * RouterWifiSSIDInfoBL and radio data through RouterWifiAdvanceBL, each call wrapped in an RxJava
 * Observable whose BL call runs on subscription. The constructor reads device info, the gateway
 * protocol version and the UI capability once through ARouter-injected services;
 * WifiSetModel_Factory sets the two BL fields afterwards. Some methods hand the emitter to
 * SimpleCommCallback, while others map the BL's Callback themselves. In those, failure codes
 * become GlobalErrorThrowable or GlobalEspsErrorThrowable errors, and the save methods emit the
 * submitted RouterWifiSSIDInfo on success.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.WifiSetContract;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiSSIDInfoBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WifiSetModel extends BaseModel implements WifiSetContract.Model {

    private String deviceId;

    /**
     * Both BL fields are package-private for WifiSetModel_MembersInjector and stay null until the
     * factory's get() sets them after the constructor.
     */
    RouterWifiSSIDInfoBL ssidInfoBL;

    RouterWifiAdvanceBL advanceBL;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    private DeviceInfo deviceInfo;

    private int gwCommVersion;

    private WifiSetUiCapability uiCapability;

    public WifiSetModel(IRepositoryManager manager, String deviceId) {
        super(manager);
        // Has to come before the constructor's service calls, which would otherwise dereference
        // null fields.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        // Read before uiCapability. Neither field is reassigned later, so every method that sends
        // a version uses this copy.
        gwCommVersion = deviceInfo.getGwCommVersion();
        uiCapability = wifiSetUiCapService.getWifiSetUiCapability(deviceId);
    }

    @Override
    public Observable<RouterWifiSSIDInfo> getSsidInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {

            @Override
            public void subscribe(ObservableEmitter<RouterWifiSSIDInfo> emitter) throws Exception {
                // Uses the batch read and SimpleCommCallback, unlike fetchSsidInfo, which calls
                // getWifiInfo and maps the callback itself.
                ssidInfoBL.getWifiInfoBatch(deviceId, new SimpleCommCallback<RouterWifiSSIDInfo>(emitter));
            }
        });
    }

    @Override
    public WifiSetUiCapability getUiCapability() {
        return uiCapability;
    }

    @Override
    public Observable<RouterWifiSSIDInfo> fetchSsidInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterWifiSSIDInfo> emitter)
                throws Exception {
                ssidInfoBL.getWifiInfo(deviceId, new Callback<RouterWifiSSIDInfo>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String message) {
                        // Uses tryOnError rather than onError, so a failure arriving after the
                        // subscriber has disposed is dropped instead of reaching RxJavaPlugins'
                        // global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<RouterWifiSSIDInfo> resp) {
                        // A null body would become a NullPointerException error, since RxJava 2
                        // emitters reject null items.
                        emitter.onNext(resp.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<WifiAdvanceInfo> getAdvanceInfo() {
        return Observable.create(new ObservableOnSubscribe<WifiAdvanceInfo>() {
            @Override
            public void subscribe(ObservableEmitter<WifiAdvanceInfo> emitter) throws Exception {
                // No version is passed here, unlike saveRadioInfo, which sends gwCommVersion with
                // the radio settings.
                advanceBL.loadAdvanceInfo(deviceId, new SimpleCommCallback<WifiAdvanceInfo>(emitter));
            }
        });
    }

    @Override
    public Observable<RouterWifiSSIDInfo> saveSsidInfo(final RouterWifiSSIDInfo ssidInfo) {
        return Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterWifiSSIDInfo> emitter)
                throws Exception {
                // The BL answers with an EmptyBean, yet the Observable still has the
                // RouterWifiSSIDInfo type because success re-emits the caller's ssidInfo.
                ssidInfoBL.setWifiInfo(deviceId, ssidInfo, new Callback<EmptyBean>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> resp) {
                        // Emits the object that was submitted, so subscribers see the values that
                        // were sent, not values read back from the device.
                        emitter.onNext(ssidInfo);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<RouterWifiSSIDInfo> saveSsidInfoEsps(final RouterWifiSSIDInfo ssidInfo) {
        return Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterWifiSSIDInfo> emitter)
                throws Exception {
                // Dual-band sync path; its callback has an extra ESPS failure route besides the
                // general one.
                ssidInfoBL.setDualBandSync(deviceId, ssidInfo, new EspsErrCallback<EmptyBean>() {
                    @Override
                    public void onEspsFailure(EspsRetCodeEnum ercd, String message) {
                        // Each of the three callbacks checks disposal first, so nothing is emitted
                        // to a subscriber that has already gone.
                        if(!emitter.isDisposed()){
                            // ESPS errors keep the whole enum value, while general failures keep
                            // only the numeric return code.
                            emitter.tryOnError(
                                new GlobalEspsErrorThrowable(ercd));
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum rce, String message) {
                        if(!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> resp) {
                        if(!emitter.isDisposed()) {
                            emitter.onNext(ssidInfo);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<RouterWifiSSIDInfo> saveSsidInfoWithParams(final RouterWifiSSIDInfo ssidInfo,
                                                                 final int oldHideFlag,
                                                                 final int oldHideMode) {
        return Observable.create(new ObservableOnSubscribe<RouterWifiSSIDInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterWifiSSIDInfo> emitter)
                throws Exception {
                // Passes the hide flag and mode the caller supplies as old values, alongside the
                // edited ssidInfo.
                ssidInfoBL.setWifiInfoWithHide(deviceId, ssidInfo, oldHideFlag, oldHideMode, new Callback<EmptyBean>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> resp) {
                        // As in saveSsidInfo, success emits the submitted ssidInfo and then
                        // completes.
                        emitter.onNext(ssidInfo);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        // Returns the version read in the constructor, which is never refreshed.
        return gwCommVersion;
    }

    @Override
    public Observable<EmptyBean> saveRadioInfo(final WifiAdvanceInfo.WifiRadioInfo radioInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The only advance-BL call here that takes gwCommVersion; the emitter goes to
                // SimpleCommCallback.
                advanceBL.setRadioInfo(gwCommVersion, deviceId, radioInfo, new SimpleCommCallback<EmptyBean>(emitter));
            }
        });
    }
}
