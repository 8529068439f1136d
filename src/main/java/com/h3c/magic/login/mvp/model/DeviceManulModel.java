/*
 * Wraps device login, password-sync-flag lookup and room/device list requests as cold RxJava
 * Observables for the presenter. Each one emits a single value and completes, or fails with a
 * GlobalErrorThrowable or GlobalEspsErrorThrowable. The constructor asks ARouter to fill the
 * Autowired service fields, and Dagger sets the business-logic fields after construction, so a
 * method is usable only after both steps have run. Login and the sync-flag lookup choose a path by
 * the device record's communication version: above 3 they stay local to the app or the LAN,
 * otherwise they go through DeviceBL or GetDeviceSyncFlagBL.
 */
package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.auth.EspsSessionEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceLocalParam;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.MD5Util;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.route.service.UpgradeService;
import com.h3c.magic.login.component.service.DeviceBL;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.h3c.magic.login.mvp.contract.DeviceManulContract;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.business.RoomManageBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeviceManulModel extends BaseModel implements DeviceManulContract.Model {

    /**
     * Public so that DeviceManulModel_MembersInjector can assign them after the constructor
     * returns; they are null during construction.
     */
    public DeviceBL deviceBL;
    public GetDeviceSyncFlagBL deviceSyncFlagBL;
    public RoomManageBl roomManageBl;
    AppManager appManager;
    @Autowired
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    @Autowired
    UpgradeService upgradeService;
    @Autowired
    UserInfoService userInfoService;

    /**
     * inject(this) runs DeviceManulModel$$ARouter$$Autowired, which fills the four Autowired
     * fields. It has to run before any request, because every method reads deviceInfoService,
     * roomDeviceInfoService or userInfoService.
     */
    public DeviceManulModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    /**
     * 有局域网地址时在本地以 admin 认证管理员密码，否则与缓存的密码 MD5 比对
     */
    private void loginDeviceByPassword(final ObservableEmitter<NullResponseEntity> emitter, String
        userId, String token, final String deviceId, final String psw) {
        // The LAN address is taken only when the stored record has a non-empty gateway serial
        // number. With no record, or with an empty serial, lip stays empty and the cached-hash
        // branch below is used.
        final DeviceInfo deviceByMac = deviceInfoService.findDeviceByMac(deviceId);
        String lip = "";
        if (null != deviceByMac && !TextUtils.isEmpty(deviceByMac.getGwSn())) {
            lip = deviceByMac.getGwLanIp();
        }
        if (!TextUtils.isEmpty(lip)) {
            // Example: a record with a serial number and a LAN address leads to a direct local
            // session as "admin" with the typed password. The emitter is finished later, inside
            // this callback, not when this method returns.
            ServiceLocalParam param = LocalRemoteMgr.buildLocalParamFull(deviceId, psw, lip);
            ServiceFactory.getDeviceServiceEsp().connectLocalDevice(param, "admin", psw, new EspsCallBack() {

                @Override
                public void onFailure(EspsRetCodeEnum erce, String s) {
                    // tryOnError lets a failure that arrives after the subscriber has disposed be
                    // dropped instead of going to the global RxJava error handler.
                    emitter.tryOnError(new GlobalEspsErrorThrowable(erce));
                }

                @Override
                public void onSuccess(EspsResult espsResult) {
                    Object data = espsResult.data;
                    // Only an EspsSessionEntity payload counts as success. A null payload or any
                    // other type is reported as RET_FAILED.
                    if (null != data && data instanceof EspsSessionEntity) {
                        EspsSessionEntity entity = (EspsSessionEntity) data;

                        // The password is stored and the device made current before onNext, so a
                        // subscriber reacting to the emission already sees the updated device
                        // state.
                        deviceInfoService.setDevicePwd(deviceId, psw);
                        deviceInfoService.setCurrentDevice(deviceId);

                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    } else {
                        emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.RET_FAILED));
                    }
                }

            });
        } else {
            // The cached setting for this device is compared against the MD5 of the typed
            // password, so it must hold the hash and not the plain text. A null cached value never
            // matches and ends as a control-password error.
            String bindUserPwd = LoginCacheMem.getInstance().getSetting(deviceId);
            if (MD5Util.getMD5(psw).equals(bindUserPwd)) {
                deviceInfoService.setDevicePwd(deviceId, psw);
                deviceInfoService.setCurrentDevice(deviceId);
                emitter.onNext(new NullResponseEntity());
                emitter.onComplete();
            } else {
                emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()));
            }
        }
    }

    @Override
    public Observable<NullResponseEntity> requestAllDevices(final String deviceId) {

        // The work runs on each subscription. Unlike login, the LAN address here is used whenever
        // a record exists, without checking the gateway serial number, and stays empty when no
        // record is found.
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                final DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
                String lip = "";
                if (null != deviceInfo) {
                    lip = deviceInfo.getGwLanIp();
                }
                // getUserInfo() is dereferenced directly, so a user must be logged in before
                // subscribing.
                roomDeviceInfoService.requestAllDevices(deviceId, lip, userInfoService.getUserInfo().getUserSystemId(), new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext((NullResponseEntity) new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int error, String cause) {
                        emitter.tryOnError(new GlobalErrorThrowable(error));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> requestRoomList(final String deviceId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                final DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);

                // The record is passed on as found, so the room service receives null when the
                // device is unknown.
                roomDeviceInfoService.requestRoomList(deviceId, deviceInfo, userInfoService.getUserInfo().getUserSystemId(), new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext((NullResponseEntity) new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int error, String cause) {
                        emitter.tryOnError(new GlobalErrorThrowable(error));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> requestDeviceCodes(final String deviceId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // No device lookup is done here; only the id goes to the room service.
                roomDeviceInfoService.requestDeviceCodes(deviceId, new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext((NullResponseEntity) new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int error, String cause) {
                        emitter.tryOnError(new GlobalErrorThrowable(error));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> loginDevice(final String userId, final String
        token, final String deviceId, final String devicePwd) {
        // Nothing runs until subscription, and each new subscription repeats the whole login.
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {

            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws
                Exception {
                loginDeviceByVersion(emitter, userId, token, deviceId, devicePwd);
            }
        });
    }

    private void loginDeviceByVersion(final ObservableEmitter<NullResponseEntity> emitter, String userId, String token, final String deviceId, final String devicePwd) {

        final DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
        String lip = "";
        // lip is used only by the DeviceBL branch; the password branch looks the record up again
        // itself.
        if (null != deviceInfo && !TextUtils.isEmpty(deviceInfo.getGwSn())) {//本地绑定过，获取lip
            lip = deviceInfo.getGwLanIp();
        }
        // The version check does not depend on the serial number. Example: version 4 goes to the
        // password path even without a serial; version 3, or no record at all, goes to DeviceBL
        // with lip possibly empty.
        if (null != deviceInfo && deviceInfo.getGwCommVersion() > 3) {
            loginDeviceByPassword(emitter, userId, token, deviceId, devicePwd);
        } else {
            deviceBL.sendRequest(userId, token, deviceId, devicePwd, lip, new Callback<NullResponseEntity>
                () {
                @Override
                public void onSuccess(Response<NullResponseEntity>
                    responseEntity) {

                    // As in the password path, the password and current device are stored before
                    // the body is emitted.
                    deviceInfoService.setDevicePwd(deviceId, devicePwd);
                    deviceInfoService.setCurrentDevice(deviceId);
                    emitter.onNext((NullResponseEntity) responseEntity.getBody());
                    emitter.onComplete();
                }

                @Override
                public void onFailure(int code, String errorMessage) {
                    emitter.tryOnError(new GlobalErrorThrowable(code));
                }
            });
        }
    }

    @Override
    public Observable<Integer> getPasswordSyncFlag(final String deviceId) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                // A local parameter is built from the LAN address when a record exists. The remote
                // fallback covers a missing record and also a null result from buildLocalParam.
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
                ServiceParamBase param = null;
                if (null != deviceInfo) {
                    param = LocalRemoteMgr.buildLocalParam(deviceId, deviceInfo.getGwLanIp());
                }
                if (null == param) {
                    param = LocalRemoteMgr.buildRemoteParam(deviceId, SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId
                        ());
                }

                // Devices above version 3 get a flag of 0 at once, with no request, even though
                // param was already built. Other devices, including those that parseDeviceInfo
                // does not know, ask GetDeviceSyncFlagBL.
                if (deviceInfoService != null && deviceInfoService.parseDeviceInfo(deviceId) != null && deviceInfoService.parseDeviceInfo(deviceId).getGwCommVersion() > 3) {
                    emitter.onNext(0);
                    emitter.onComplete();
                } else {
                    deviceSyncFlagBL.getPasswordSyncFlag(param, new Callback<Integer>() {
                        @Override
                        public void onSuccess(Response<Integer> responseEntity) {
                            // The callback body is emitted as the flag; its meaning comes from
                            // GetDeviceSyncFlagBL.
                            emitter.onNext((Integer) responseEntity.getBody());
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(int code, String errorMessage) {
                            emitter.tryOnError(new GlobalErrorThrowable(code));
                        }
                    });
                }


            }
        });
    }

}
