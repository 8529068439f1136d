/*
 * Model for the Wi-Fi advanced settings that turns callback-based router queries and updates into
 * RxJava Observables. The constructor resolves device services through ARouter, then caches the
 * device info, its gateway communication version and the UI capability for the given deviceId.
 * Dagger sets the two business-logic fields after construction. Each query or setter wraps one
 * call on routerWifiAdvanceBL or repeaterStatusBL in Observable.create, passing the cached version
 * and deviceId. Nothing is sent until someone subscribes, and each subscription sends the request
 * again.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WifiAdvanceSetModel extends BaseModel implements
        WifiAdvancedSetContract.Model {
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    /**
     * Set by WifiAdvanceSetModel_MembersInjector after the constructor has run, so it is null
     * inside the constructor.
     */
    RouterWifiAdvanceBL routerWifiAdvanceBL;
    RepeaterStatusBL repeaterStatusBL;

    private String deviceId;
    private DeviceInfo deviceInfo;

    /**
     * Read once from deviceInfo at construction and not reassigned afterwards.
     */
    private int gwCommVersion;

    private WifiSetUiCapability wifiSetUiCap;

    public WifiAdvanceSetModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // This must run before the next lines, which call deviceInfoService and
        // wifiSetUiCapService; both are null until ARouter injects them.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        gwCommVersion = deviceInfo.getGwCommVersion();

        wifiSetUiCap = wifiSetUiCapService.getWifiSetUiCapability(deviceId);
    }


    @Override
    public int getGwCommVersion() {
        return gwCommVersion;
    }

    @Override
    public Observable<SystemStatusSpecInfo> getSpecInfo() {
        // This never signals onError. Both failure callbacks emit a default SystemStatusSpecInfo,
        // discard retCode and message, and complete, so the subscriber receives one item and then
        // completion on any of the three callbacks.
        return Observable.create(e -> repeaterStatusBL.querySystemStatusRepeater(
                gwCommVersion,
                deviceId,
                wifiSetUiCap.eleType,
                new EspsErrCallback<SystemStatusSpecInfo>() {
                    @Override
                    public void onEspsFailure(EspsRetCodeEnum retCode, String message) {
                        if (!e.isDisposed()) {
                            // 获取失败时使用空的配置
                            e.onNext(new SystemStatusSpecInfo());
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String message) {
                        if (!e.isDisposed()) {
                            // 获取失败时使用空的配置
                            e.onNext(new SystemStatusSpecInfo());
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onResponse(Response<SystemStatusSpecInfo> response) {
                        if (!e.isDisposed()) {
                            // The body is emitted as received; if it is null, the RxJava emitter
                            // turns this onNext into an error.
                            e.onNext(response.getBody());
                            e.onComplete();
                        }
                    }
                }
        ));
    }

    @Override
    public WifiSetUiCapability getUiCapability() {
        return wifiSetUiCap;
    }

    @Override
    public Observable<Integer> getRepeaterStatus() {
        // Emission is left to SimpleCommCallback, which receives the emitter; the compat query
        // takes only the version and deviceId.
        return Observable.create(e ->
                repeaterStatusBL.queryRepeatingModeCompat(
                        gwCommVersion,
                        deviceId,
                        new SimpleCommCallback<>(e)
                )
        );
    }

    @Override
    public Observable<WifiAdvanceInfo> getWifiAdvanceInfo() {
        return Observable.create(e ->
                routerWifiAdvanceBL.getWifiAdvance(gwCommVersion, deviceId, new SimpleCommCallback<>(e))
        );
    }

    @Override
    public Observable<Boolean> queryMloEnabled() {
        return Observable.create(e -> {
            // With gwCommVersion 4 or higher, the request goes to routerWifiAdvanceBL. With 3 or
            // lower, for example 2, the device is never asked and subscribers get false and then
            // completion.
            if (gwCommVersion > 3) {
                routerWifiAdvanceBL.getMloEnabled(deviceId, new SimpleCommCallback<>(e));
            } else {
                //兼容老版本，不支持直接返回
                e.onNext(false);
                e.onComplete();
            }
        });
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public Observable<EmptyBean> setWifiState(WifiAdvanceInfo.WifiStateInfo wifiStateInfo) {
        // The lambda captures wifiStateInfo by reference, so the request sends the object as it
        // stands at subscription time.
        return Observable.create(e ->
                routerWifiAdvanceBL.setWifiState(
                        gwCommVersion,
                        deviceId,
                        wifiStateInfo,
                        new SimpleCommCallback<>(e)
                )
        );
    }

    @Override
    public Observable<EmptyBean> setWifiRadio(WifiAdvanceInfo.WifiRadioInfo wifiRadioInfo) {
        // Sends one radio configuration through routerWifiAdvanceBL.setRadioInfo; as with
        // setWifiState, subscribing twice sends it twice.
        return Observable.create(e ->
                routerWifiAdvanceBL.setRadioInfo(
                        gwCommVersion,
                        deviceId,
                        wifiRadioInfo,
                        new SimpleCommCallback<>(e)
                )

        );
    }

}
