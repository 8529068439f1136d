/*
 * Model layer for adding a device by hand. It wraps two callback-based DeviceBL calls, a gateway
 * password check and a password-notice flag query, in RxJava Observables for the presenter to
 * subscribe to. ARouter services are filled inside the constructor, while deviceBL and appManager
 * are set by the members injector only after construction, so neither Observable works before
 * that. Each Observable does its work only on subscription and ends either with one item followed
 * by onComplete or with a GlobalErrorThrowable carrying the failure code.
 */
package com.h3c.magic.app.mvp.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.app.mvp.contract.AddDevManulContract;
import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.service.UpgradeService;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collections;

/**
 * ================================================
 * Description:添加设备对应的Model层
 *
 * ================================================
 */
public class AddDevManulModel extends BaseModel implements AddDevManulContract.Model {

    /**
     * The three service fields are package-private so that the ARouter injector in this package
     * can assign them during the constructor.
     */
    @Autowired
    DeviceInfoService deviceInfoService;

    @Autowired
    UserInfoService userInfoService;

    @Autowired
    UpgradeService upgradeService;


    /**
     * Set by AddDevManulModel_MembersInjector after the constructor returns; it is null until
     * then, and both login and getSyncInfo dereference it when subscribed.
     */
    public DeviceBL deviceBL;


    AppManager appManager;

    public AddDevManulModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    /**
     * Runs on the subscribing thread: it looks up the stored device record, checks the password
     * through deviceBL and only on success saves devicePwd and makes deviceId the current device
     * before emitting.
     */
    private void loginDevice(ObservableEmitter<NullResponseEntity> emitter, String userName, String userPwd, final String deviceId, final String devicePwd) {
        DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        // localIp stays empty unless a stored device exists and has a non-empty local MAC. An
        // empty value is still passed to deviceBL.checkGwPassword.
        String localIp = "";
        if (null != deviceInfo) {
            // What the code checks here is getGwSn(): the LAN IP is taken only when the stored
            // record's getGwSn() is non-empty.
            if (!TextUtils.isEmpty(deviceInfo.getGwSn())) {
                localIp = deviceInfo.getGwLanIp();
            }
        }

        this.deviceBL.checkGwPassword(userName, userPwd, deviceId, devicePwd, localIp, new Callback<NullResponseEntity>() {
            @Override
            public void onSuccess(Response<NullResponseEntity> result) {
                // Password and current device are stored before onNext, so they are already in
                // place when the subscriber receives the item.
                deviceInfoService.setDevicePwd(deviceId, devicePwd);
                deviceInfoService.setCurrentDevice(deviceId);
                emitter.onNext(result.getBody());
                emitter.onComplete();
            }

            @Override
            public void onFailure(int code, String message) {
                // tryOnError drops the error when the subscriber is already disposed, instead of
                // sending it to the RxJava global error handler as onError would.
                emitter.tryOnError(new GlobalErrorThrowable(code));
            }
        });
    }
    @Override
    public Observable<MapResponseEntity> getSyncInfo(String deviceId) {
        return Observable.create(new ObservableOnSubscribe<MapResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<MapResponseEntity> emitter) throws Exception {
                DeviceInfo deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
                ServiceParamBase serviceParamBase = null;
                if (null != deviceInfo) {
                    // With no stored record serviceParamBase stays null, and a null from
                    // buildLocalParam is treated the same way by the next statement.
                    serviceParamBase = LocalRemoteMgr.buildLocalParam(deviceId, deviceInfo.getGwLanIp());
                }
                // fall back to remote access when no local parameters are available
                serviceParamBase = (null == serviceParamBase) ? LocalRemoteMgr.getRemoteParam(deviceId, SDKManager.getSocketUrl()) : serviceParamBase;
                deviceBL.queryPasswordNoticeFlag(serviceParamBase, new Callback<Integer>() {
                    @Override
                    public void onFailure(int code, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(code));
                    }

                    @Override
                    public void onSuccess(Response<Integer> result) {
                        // Wraps the flag in a one-entry unmodifiable map under the key
                        // passwordNoticeFlag, which the presenter's getSyncState reads back; a
                        // body of 1 emits {passwordNoticeFlag=1}.
                        emitter.onNext(new MapResponseEntity<>(Collections.singletonMap("passwordNoticeFlag", result.getBody())));
                        emitter.onComplete();
                    }
                });
            }
        });
    }
    @Override
    public Observable<NullResponseEntity> login(final String userName, final String userPwd, final String deviceId, final String devicePwd) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Deferring to subscription means each new subscription repeats the whole password
                // check.
                loginDevice(emitter, userName, userPwd, deviceId, devicePwd);
            }
        });
    }
}
