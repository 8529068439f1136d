/*
 * Issues management requests for one AP, identified by mac and key: rename, reboot, read info,
 * reset, LED status and radio settings. Each method wraps an APManagerBL call in
 * Observable.create. The call passes the cached commVersion, mac and key plus the method's own
 * arguments, with the emitter wrapped in a SimpleCommCallback. The constructor lets ARouter fill
 * both services before using them. Dagger sets apManagerBL only after construction, so the
 * business-logic object is touched only inside subscribe lambdas.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.ApManagerSetInfoContract;
import com.h3c.magic.router.mvp.model.business.APManagerBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterAPInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ApManagerSetInfoModel extends BaseModel implements ApManagerSetInfoContract.Model {
    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    /**
     * Set by ApManagerSetInfoModel_MembersInjector after the constructor returns, so it is null
     * during construction.
     */
    APManagerBL apManagerBL;
    /**
     * Gateway communication version read once in the constructor and sent with every request.
     */
    private int commVersion;
    private String mac;
    private String key;

    public ApManagerSetInfoModel(IRepositoryManager repositoryManager, String mac, String key) {
        super(repositoryManager);
        // Must come before the two service calls below, which would otherwise hit null fields.
        ARouter.getInstance().inject(this);
        this.mac = mac;
        this.key = key;
        // Taken from the current device info, not looked up by this model's mac.
        commVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
        wifiSetUiCapService.getWifiSetUiCapability(mac);
    }

    @Override
    public Observable<EmptyBean> updateApName(String apName) {
        // Deferred: the request is issued on each subscribe, not when updateApName is called.
        return Observable.create(emitter -> {
            apManagerBL.updateApName(commVersion, this.mac, key, apName, new SimpleCommCallback(emitter));
        });
    }

    @Override
    public Observable<EmptyBean> rebootAp() {
        // As with every method here, each subscriber sends its own request, so subscribing twice
        // sends the reboot request twice.
        return Observable.create(emitter -> {
            apManagerBL.rebootAp(commVersion, this.mac, key, new SimpleCommCallback(emitter));
        });
    }

    @Override
    public Observable<RouterAPInfo> getApInfo() {
        return Observable.create(emitter -> {
            apManagerBL.getApInfo(commVersion, this.mac, key, new SimpleCommCallback(emitter));
        });
    }

    @Override
    public Observable<EmptyBean> resetAp() {
        return Observable.create(emitter -> {
            apManagerBL.resetAp(commVersion, this.mac, key, new SimpleCommCallback(emitter));
        });
    }

    @Override
    public Observable<EmptyBean> setLedStatus(int ledStatus) {
        return Observable.create(emitter -> {
            apManagerBL.setLedStatus(commVersion, this.mac, key, ledStatus, new SimpleCommCallback(emitter));
        });
    }

    @Override
    public Observable<EmptyBean> setApRadio(boolean bLoadBalancingEnable, int FrequencyLoadPercent, int wirelessFrequency) {
        return Observable.create(emitter -> {
            apManagerBL.setRadio(commVersion, this.mac, key, bLoadBalancingEnable, FrequencyLoadPercent, wirelessFrequency, new SimpleCommCallback(emitter));
        });
    }

    @Override
    public Observable<EmptyBean> setApRadioAdvanced(boolean bConnectWiFiToThisAP, int targetFrequencyPreference, int frequencyPreferenceRate, int bandwidth, int sameWiFiNameRoaming) {
        return Observable.create(emitter -> {
            apManagerBL.setWifiRadio(commVersion, this.mac, key, bConnectWiFiToThisAP, targetFrequencyPreference, frequencyPreferenceRate, bandwidth, sameWiFiNameRoaming, new SimpleCommCallback(emitter));
        });
    }
}
