/*
 * Reads and saves one device's Wi-Fi encryption settings as RxJava Observables for the MVP layer.
 * The constructor reads the device's gateway protocol version once, through services that ARouter
 * injects. Each Observable passes that version and the device id to WifiEncryptionBL when
 * subscribed. The Dagger factory sets the BL only after construction, so the constructor must not
 * touch it.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.WifiSetUiCapService;
import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;
import com.h3c.magic.router.mvp.model.business.WifiEncryptionBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiEncryptionInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WifiEncryptionSetModel
        extends BaseModel
        implements WifiEncryptionSetContract.Model {

    /**
     * Package-private so WifiEncryptionSetModel_MembersInjector can assign it; it stays null until
     * the factory's get() does so.
     */
    WifiEncryptionBL encryptionBL;

    private String deviceId;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/WifiSetService")
    WifiSetUiCapService wifiSetUiCapService;

    private DeviceInfo deviceInfo;

    private int gwCommVersion;

    public WifiEncryptionSetModel(IRepositoryManager manager, String deviceId) {
        super(manager);
        // Must run before the next lines, which dereference the injected deviceInfoService and
        // wifiSetUiCapService.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        wifiSetUiCapService.getWifiSetUiCapability(deviceId);
        // Copied once as an int, so every later request uses the version read at construction.
        gwCommVersion = deviceInfo.getGwCommVersion();
    }

    @Override
    public Observable<WifiEncryptionInfo> getEncryptionInfo() {
        return Observable.create(new ObservableOnSubscribe<WifiEncryptionInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<WifiEncryptionInfo> emitter) throws Exception {
                // Runs on each subscription rather than at create time, so each subscriber
                // triggers its own request; the emitter is handed to SimpleCommCallback for the
                // result.
                encryptionBL.getEncryption(gwCommVersion, deviceId, new SimpleCommCallback<WifiEncryptionInfo>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> saveEncryption(final WifiEncryptionInfo.WifiEncryptionState encryptionState) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                encryptionBL.setEncryption(gwCommVersion, deviceId, encryptionState, new SimpleCommCallback<EmptyBean>(emitter));
            }
        });
    }
}
