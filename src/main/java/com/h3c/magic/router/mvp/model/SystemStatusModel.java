/*
 * Backs the system-status screen for one device. On construction it caches device info, UI
 * capability flags and user info, and it answers feature checks from those cached flags. It also
 * turns router commands into RxJava Observables. The constructor first runs ARouter injection so
 * the three services exist, then reads from each one. Dagger sets the application and
 * business-layer fields only after the constructor returns. Each Observable defers its call until
 * subscription, passes the cached gateway communication version and device key, and issues a new
 * request per subscription. modifyRouterName also writes the new name into the cached device info.
 */
package com.h3c.magic.router.mvp.model;

import android.app.Application;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.EspsRetCodeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.EspsErrCallback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.core.GlobalEspsErrorThrowable;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.SysStatusUiCapability;
import com.h3c.magic.commonservice.login.bean.UserInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.router.mvp.contract.SystemStatusContract;
import com.h3c.magic.router.mvp.model.business.ErrorUploadBL;
import com.h3c.magic.router.mvp.model.business.RepeaterStatusBL;
import com.h3c.magic.router.mvp.model.business.RouterNameModifyBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.business.RouterUpdateBL;
import com.h3c.magic.router.mvp.model.business.SystemStatusBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;
import com.h3c.magic.router.mvp.model.entity.RouterVersionInfo;
import com.h3c.magic.router.mvp.model.entity.SystemStatusInfo;
import com.h3c.magic.router.mvp.model.entity.SystemStatusSpecInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SystemStatusModel extends BaseModel implements SystemStatusContract.Model {

    Application application;

    /**
     * This field and the helpers below are set by the members injector after the constructor, so
     * none of them can be used during construction.
     */
    SystemStatusBL systemStatusBL;

    RouterUpdateBL routerUpdateBL;

    RepeaterStatusBL repeaterStatusBL;

    RouterRestartBL routerRestartBL;

    ErrorUploadBL errorUploadBL;

    RouterNameModifyBL routerNameModifyBL;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/SysStatusService")
    SysStatusUiCapabilityService sysStatusUiCapabilityService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    private String deviceKey;
    private int gwCommVersion;

    /**
     * Read once in the constructor and held for the model's lifetime; getDeviceInfo returns this
     * same object.
     */
    private DeviceInfo deviceInfo;
    private SysStatusUiCapability sysStatusUiCapability;
    private UserInfo userInfo;

    public SystemStatusModel(IRepositoryManager repositoryManager, String deviceKey) {
        super(repositoryManager);
        // Must come before the service reads below, which dereference the injected fields.
        ARouter.getInstance().inject(this);
        deviceInfo = deviceInfoService.parseDeviceInfo(deviceKey);
        sysStatusUiCapability = sysStatusUiCapabilityService.getSysStatusUiCapability(deviceKey);
        userInfo = userInfoService.getUserInfo();
        // Copied out once so every request below reuses the same version value.
        this.gwCommVersion = deviceInfo.getGwCommVersion();
        this.deviceKey = deviceKey;
    }

    /**
     * True only when the device is not an old version and capability flag E is set. For example, a
     * new device with flag E false returns false.
     */
    @Override
    public boolean isErrorUploadEnabled() {
        return !deviceInfo.isOldVersion() && sysStatusUiCapability.isSysStatusFlagE;
    }

    /**
     * Only type 1 can be supported, and it needs both a non-old device and flag D. So an old
     * device returns false even when flag D is set.
     */
    @Override
    public boolean isWan2Supported(int type) {
        if (type == 1) {
            if (deviceInfo.isOldVersion() || !sysStatusUiCapability.isSysStatusFlagD) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * For type 1 this rule is looser than the WAN2 check: an old device always counts as
     * supported, and otherwise flag C decides. Any other type returns false.
     */
    @Override
    public boolean isWanSupported(int type) {
        if (type == 1) {
            if (deviceInfo.isOldVersion() || sysStatusUiCapability.isSysStatusFlagC) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public Observable<RouterVersionInfo> getVersionInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterVersionInfo>() {
            @Override
            public void subscribe(ObservableEmitter<RouterVersionInfo> emitter) throws Exception {
                routerUpdateBL.getVersionInfo(gwCommVersion, deviceKey, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<SystemStatusSpecInfo> getSpecInfo() {
        return Observable.create(new ObservableOnSubscribe<SystemStatusSpecInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SystemStatusSpecInfo> emitter) throws Exception {
                // Also passes the status element type from the capability snapshot taken at
                // construction.
                repeaterStatusBL.querySystemStatusRepeaterStatus(gwCommVersion, deviceKey, sysStatusUiCapability.statusEleType, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<SystemStatusInfo> getSystemStatus(int type) {
        return Observable.create(new ObservableOnSubscribe<SystemStatusInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SystemStatusInfo> emitter) throws Exception {
                // The type argument is captured by the anonymous class, so each subscription
                // queries the type given when the Observable was built.
                systemStatusBL.queryStatus(gwCommVersion, type, deviceKey, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public int getGwCommVersion() {
        // Returns the version cached at construction, not a fresh read.
        return gwCommVersion;
    }

    @Override
    public Observable<EmptyBean> resetDevice() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Reset and reboot share the restart helper and differ only in the method they
                // call.
                routerRestartBL.resetRouter(gwCommVersion, deviceKey, new SimpleCommCallback<EmptyBean>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> rebootRouter() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                routerRestartBL.rebootRouter(gwCommVersion, deviceKey, new SimpleCommCallback<EmptyBean>(emitter));
            }
        });
    }

    @Override
    public Observable<RouterErrorUploadInfo> getErrorUploadInfo() {
        return Observable.create(new ObservableOnSubscribe<RouterErrorUploadInfo>() {
            @Override
            public void subscribe(ObservableEmitter<RouterErrorUploadInfo> emitter) throws Exception {
                errorUploadBL.getUploadStatus(gwCommVersion, deviceKey, new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public Observable<EmptyBean> uploadErrorLog() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The user system id comes from the user info cached at construction.
                errorUploadBL.uploadErrorLog(gwCommVersion, deviceKey, userInfo.getUserSystemId(), new SimpleCommCallback<>(emitter));
            }
        });
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public Observable<EmptyBean> modifyRouterName(String gwName) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> emitter) throws Exception {
                // This callback updates the cached name on success and maps the two kinds of
                // failure to different throwables.
                routerNameModifyBL.modifyRouterName(gwCommVersion, deviceKey, gwName, new EspsErrCallback<EmptyBean>() {
                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        // Written even when the subscriber has already disposed, so the cached
                        // device info reflects every successful response.
                        deviceInfo.setGwName(gwName);
                        // Emission is skipped after disposal, but the cache update above has
                        // already happened.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onEspsFailure(EspsRetCodeEnum errorCode, String errorDesc) {
                        if (!emitter.isDisposed()) {
                            // ESPS failures keep their enum in GlobalEspsErrorThrowable, while
                            // plain failures below carry only the enum's getRetCode value.
                            emitter.tryOnError(new GlobalEspsErrorThrowable(errorCode));
                        }
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String errorDesc) {
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                        }
                    }
                });
            }
        });

    }
}
