/*
 * Wraps device and user service calls for the home screen as RxJava Observables. Most public
 * methods return an Observable built with Observable.create, so the service call runs only when
 * something subscribes, not when the method is called. The callback each one passes turns a
 * success into onNext and a failure into tryOnError with a GlobalErrorThrowable or
 * GlobalEspsErrorThrowable. The three route-injected services are filled during the constructor,
 * while deviceBL and appManager are assigned by the factory after construction. Password changes
 * branch on the device's communication version into a device login or cached-hash check, or into a
 * deviceBL check.
 */
package com.h3c.magic.app.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.esps.EspsResult;
import com.h3c.app.sdk.entity.esps.auth.EspsSessionEntity;
import com.h3c.app.sdk.service.EspsCallBack;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.app.sdk.service.ServiceLocalParam;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonsdk.utils.MD5Util;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.bean.DeviceFastDiscoveryEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.RoomDeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.component.service.LoginCacheMem;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class HomePageModel extends BaseModel implements HomeContract.Model {

    /**
     * Filled by ARouter inside the constructor. Every Observable here reads the token or user
     * system id from it at subscribe time.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @Autowired(name = "/login/service/RoomDeviceInfoService")
    RoomDeviceInfoService roomDeviceInfoService;
    /**
     * Looked up by type rather than by path. Used throughout to map a MAC-style device id to a
     * DeviceInfo, which may be null for an unknown id.
     */
    @Autowired
    DeviceInfoService deviceInfoService;
    /**
     * Public and assigned by HomePageModel_MembersInjector right after construction, so it is
     * still null while the constructor runs.
     */
    public DeviceBL deviceBL;
    public AppManager appManager;

    public HomePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Must run here so the @Autowired services exist before any Observable is subscribed;
        // ARouter dispatches it to HomePageModel$$ARouter$$Autowired.inject.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<BackgroundEntity> fetchBackground() {
        return Observable.create(new ObservableOnSubscribe<BackgroundEntity>() {
            @Override
            public void subscribe(ObservableEmitter<BackgroundEntity> emitter) throws Exception {
                // The token is read when subscribed, not when fetchBackground is called, so a
                // login between the two is picked up.
                String token = mUserInfoService.getUserInfo().getToken();
                ServiceFactory.getUserService().getSelectedBackground(token, new ISDKCallBack() {

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        // Results that arrive after the subscriber has disposed are dropped.
                        if (!emitter.isDisposed()){
                            // The SDK callback hands back the base type. The cast throws
                            // ClassCastException if getSelectedBackground delivers anything other
                            // than a BackgroundEntity.
                            BackgroundEntity entity = (BackgroundEntity)callResultEntity;
                            emitter.onNext(entity);
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        if (!emitter.isDisposed()){
                            // tryOnError delivers only while the emitter is live, so a late
                            // failure is not routed to the global RxJava error handler.
                            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                        }
                    }

                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> requestAllDevices(final String deviceId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
                // An unknown device yields an empty LAN IP rather than null, so the room-device
                // request still goes out, just without a local address.
                String lanIp = deviceInfo != null ? deviceInfo.getGwLanIp() : "";
                roomDeviceInfoService.requestAllDevices(deviceId,lanIp, mUserInfoService.getUserInfo().getUserSystemId(), new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        // NullResponseEntity carries no data; it only signals that the room-device
                        // service finished its request.
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int i, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(i));

                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> requestRoomList(final String deviceId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // currentDevice is null when the MAC is not found and is passed on unchanged to
                // the room-device service.
                DeviceInfo currentDevice = deviceInfoService.findDeviceByMac(deviceId);
                roomDeviceInfoService.requestRoomList(deviceId, currentDevice, mUserInfoService.getUserInfo().getUserSystemId(), new RoomDeviceInfoService.RequestListCallback() {
                    @Override
                    public void onRequestSuccess() {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestError(int i, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(i));
                    }
                });
            }
        });
    }

    @Override
    public void searchDevice(String ip) {
        // Not wrapped in an Observable; the call goes straight to the device service and returns
        // nothing.
        deviceInfoService.searchDevice(ip);
    }

    @Override
    public Observable<List<BindedDeviceInfo>> getBindedDevices() {

        // Needs appManager to be assigned before subscription, because the current top activity is
        // passed to the loader along with the token and the user system id.
        return Observable.create(new ObservableOnSubscribe<List<BindedDeviceInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BindedDeviceInfo>> emitter) throws Exception {
                //加载绑定设备列表
                deviceInfoService.loadBindedList(mUserInfoService.getUserInfo().getToken(), mUserInfoService.getUserInfo().getUserSystemId(), appManager.getTopActivity(), new DeviceInfoService.BindedListCallback() {
                    @Override
                    public void onBindedListLoaded(List<BindedDeviceInfo> list) {
                        // Emits the whole loaded list as a single item, then completes.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void onBindedListError(int i, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(i));
                    }
                });
            }
        });
    }

    /**
     * On a match, checks newPwd, stores it and makes this device current. The LAN IP is used only
     * when the found device has a non-empty serial number. For example, a known device with an
     * empty serial takes the remote branch even if it has a LAN IP.
     */
    private void verifyDeviceControlPassword(final ObservableEmitter<NullResponseEntity> emitter, String password, String confirmPassword, final String deviceId, final String newPwd) {
        //判断是否绑定设备列表看是否能找到此设备
        DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
        String lanIp = "";
        if (deviceInfo != null) {
            if (!TextUtils.isEmpty(deviceInfo.getGwSn())) {
                lanIp = deviceInfo.getGwLanIp();
            }
        }
        // With a LAN IP, the check is a real login to the device as "admin" with newPwd, using
        // local parameters built from the same id, password and IP.
        if (!TextUtils.isEmpty(lanIp)) {  //局域网或本地登录时  登录设备,验证密码正确性
            ServiceLocalParam serviceParamBase = LocalRemoteMgr.buildLocalParamFull(deviceId, newPwd, lanIp);
            ServiceFactory.getDeviceServiceEsp().connectLocalDevice(serviceParamBase, "admin", newPwd, new EspsCallBack() {
                @Override
                public void onSuccess(EspsResult espsSessionEntityEspsResult) {
                    // Only a session payload counts as success; a successful call with null or any
                    // other data still fails with RET_FAILED.
                    if (espsSessionEntityEspsResult.data != null && espsSessionEntityEspsResult.data instanceof EspsSessionEntity) {
                        // The password is stored and the device made current before emitting, so
                        // subscribers see the new state when onNext arrives.
                        deviceInfoService.setDevicePwd(deviceId, newPwd);
                        deviceInfoService.setCurrentDevice(deviceId);
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    } else {
                        //验证失败，
                        emitter.tryOnError(new GlobalEspsErrorThrowable(EspsRetCodeEnum.RET_FAILED));
                    }

                }

                @Override
                public void onFailure(EspsRetCodeEnum espsRetCodeEnum, String s) {
                    emitter.tryOnError(new GlobalEspsErrorThrowable(espsRetCodeEnum));
                }
            });
        } else {              //远程登录
            // Without a LAN IP, no device is contacted: newPwd is hashed with MD5Util and compared
            // with the hash cached in LoginCacheMem for this device id. If no hash is cached,
            // equals against null is false, and the error is RET_CTRLPASSWORD_ERR.
            String md5 = LoginCacheMem.getInstance().getSetting(deviceId);
            if (MD5Util.getMD5(newPwd).equals(md5)) {
                deviceInfoService.setDevicePwd(deviceId, newPwd);
                deviceInfoService.setCurrentDevice(deviceId);
                emitter.onNext(new NullResponseEntity());
                emitter.onComplete();
            } else {
                emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_CTRLPASSWORD_ERR.getRetCode()));
            }
        }
    }

    @Override
    public Observable<Integer> getPasswordSyncFlag(final String mac) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(mac);
                // Local parameters are preferred. The null check below covers both an unknown
                // device and a null from buildLocalParam, and either case falls back to remote
                // parameters.
                ServiceParamBase vEParam = null;
                if (deviceInfo != null) {
                    vEParam = LocalRemoteMgr.buildLocalParam(mac, deviceInfo.getGwLanIp());
                }

                if (vEParam == null){
                    // Remote parameters reach the device by MAC through the SDK socket URL, on
                    // behalf of the current user system id.
                    ServiceParamBase serviceParamBase = LocalRemoteMgr.buildRemoteParam(mac,
                            SDKManager.getSocketUrl(),
                            mUserInfoService.getUserInfo().getUserSystemId());
                    vEParam = serviceParamBase;
                }

                deviceBL.queryPasswordNoticeFlag(vEParam, new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        // Emits the flag integer from the response body as-is, then completes.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    /**
     * The branch is chosen when this method is called, not at subscribe time. A device whose
     * parsed info reports a communication version above 3, for example 4, goes through
     * verifyDeviceControlPassword. Version 3 or lower, or no parsed info, goes through
     * requestChangePassword.
     */
    @Override
    public Observable<NullResponseEntity> changeDevicePassword(final String password, final String confirmPassword, final String deviceId, final String newPwd) {

        //通信版本高于3的设备只校验控制密码
        if (deviceInfoService.parseDeviceInfo(deviceId) != null && deviceInfoService.parseDeviceInfo(deviceId).getGwCommVersion() > 3) {
            return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
                @Override
                public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                    verifyDeviceControlPassword(emitter, password, confirmPassword, deviceId, newPwd);
                }
            });
        } else {
            return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
                @Override
                public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                    requestChangePassword(emitter, password, confirmPassword, deviceId, newPwd);
                }
            });
        }
    }


    /**
     * Path for older devices: it sends both passwords and newPwd through checkGwPassword. It
     * passes the LAN IP when the found device has a serial number, otherwise an empty string.
     */
    private void requestChangePassword(final ObservableEmitter<NullResponseEntity> emitter, String password, String confirmPassword, final String deviceId, final String newPwd) {
        //判断是否绑定设备列表看是否能找到此设备
        DeviceInfo deviceInfo = deviceInfoService.findDeviceByMac(deviceId);
        String lanIp = "";
        if (deviceInfo != null) {
            if (!TextUtils.isEmpty(deviceInfo.getGwSn())) {
                lanIp = deviceInfo.getGwLanIp();
            }
        }
        deviceBL.checkGwPassword(password, confirmPassword, deviceId, newPwd, lanIp, new Callback<NullResponseEntity>() {
            @Override
            public void onSuccess(Response<NullResponseEntity> response) {
                // Only the password is stored here; unlike the newer-device path, the current
                // device is left unchanged.
                deviceInfoService.setDevicePwd(deviceId, newPwd);
                // Forwards whatever body deviceBL returned, then completes.
                emitter.onNext(response.getBody());
                emitter.onComplete();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                emitter.tryOnError(new GlobalErrorThrowable(errorCode));

            }
        });
    }

    @Override
    public Observable<List<DeviceFastDiscoveryEntity>> getFastDiscoveryDevices(final Context context) {
        return Observable.create(new ObservableOnSubscribe<List<DeviceFastDiscoveryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DeviceFastDiscoveryEntity>> emitter) throws Exception {
                deviceBL.discoverFastDevices(context, new Callback<List<DeviceFastDiscoveryEntity>>() {
                    @Override
                    public void onSuccess(Response<List<DeviceFastDiscoveryEntity>> mResponse) {
                        emitter.onNext(mResponse.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));

                    }
                });
            }
        });
    }

}
