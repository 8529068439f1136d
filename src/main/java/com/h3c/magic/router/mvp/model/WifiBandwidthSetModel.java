/*
 * Model for reading and changing Wi-Fi channel bandwidth that exposes callback-based router calls
 * as RxJava Observables. The constructor resolves device services through ARouter and caches the
 * device info, UI capability and gateway communication version for one deviceId. Dagger injects
 * wifiBandWidthBL and routerWifiAdvanceBL after construction. Each Observable defers its request
 * until subscription and hands the emitter to a SimpleCommCallback.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.WifiBandwidthSetContract;
import com.h3c.magic.router.mvp.model.business.RouterWifiAdvanceBL;
import com.h3c.magic.router.mvp.model.business.WifiBandWidthBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiModeBandwidthInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class WifiBandwidthSetModel extends BaseModel implements WifiBandwidthSetContract.Model {
    private String deviceId;
    private DeviceInfo deviceInfo;
    /**
     * Cached from deviceInfo in the constructor and passed to every bandwidth call; getMloEnabled
     * branches on it.
     */
    private int gwCommVersion;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    /**
     * Both fields are set by WifiBandwidthSetModel_MembersInjector after the constructor, so they
     * are null during construction.
     */
    RouterWifiAdvanceBL routerWifiAdvanceBL;
    WifiBandWidthBL wifiBandWidthBL;

    private WifiSetUiCapability wifiSetUiCap;

    public WifiBandwidthSetModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // This has to come first, because parseDeviceInfo and getWifiSetUiCapability are called on
        // fields that only this injection fills.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        wifiSetUiCap = wifiSetUiCapService.getWifiSetUiCapability(deviceId);
        // This is read after the capability lookup; the order is harmless because neither lookup
        // depends on the version.
        gwCommVersion = deviceInfo.getGwCommVersion();
    }


    @Override
    public WifiSetUiCapability getUiCapability() {
        return wifiSetUiCap;
    }

    @Override
    public Observable<WifiModeBandwidthInfo> getBandwidthInfo() {
        // Nothing is requested until subscription, and each new subscriber triggers another
        // getBandWidthInfo call.
        return Observable.create(e ->
                wifiBandWidthBL.getBandWidthInfo(
                        gwCommVersion,
                        deviceId,
                        new SimpleCommCallback<>(e)
                )
        );
    }

    @Override
    public Observable<Boolean> getMloEnabled() {
        return Observable.create(e -> {
            // Versions 3 and below report false without a request; 4 and above ask the device
            // whether MLO is enabled.
            if (gwCommVersion > 3) {
                // Only the MLO lookup goes through routerWifiAdvanceBL rather than
                // wifiBandWidthBL, and it takes no version argument.
                routerWifiAdvanceBL.getMloEnabled(deviceId, new SimpleCommCallback<>(e));
            } else {
                //兼容老版本，不支持直接返回
                e.onNext(false);
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<EmptyBean> setBandwidth24G(WifiModeBandwidthInfo.WifiModeBandwidthState bandwidthState) {
        // Calls the 2.4G setter; setBandwidth5G is the one that calls the 5G setter.
        return Observable.create(e ->
                wifiBandWidthBL.setBandWidth24G(
                        gwCommVersion,
                        deviceId,
                        bandwidthState,
                        new SimpleCommCallback<>(e)
                )
        );
    }

    @Override
    public Observable<EmptyBean> setBandwidth5G(WifiModeBandwidthInfo.WifiModeBandwidthState saveBandwidthReq) {
        // The request object is captured by reference, so it is sent as it stands at subscription
        // time, not as it was when this method was called.
        return Observable.create(e ->
                wifiBandWidthBL.setBandWidth5G(
                        gwCommVersion,
                        deviceId,
                        saveBandwidthReq,
                        new SimpleCommCallback<>(e)
                )

        );
    }
}
