/*
 * Provides RxJava Observables for one device over the error upload, router restart and detection
 * fix business calls, plus a synchronous check of whether error upload is allowed. The constructor
 * injects the ARouter services, reads the device info and UI capability for deviceId, and derives
 * the gateway version; later calls reuse all three. The business fields are set only after
 * construction and are read inside subscribe lambdas, so nothing runs until a subscriber arrives.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.bean.SysStatusUiCapability;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.SysStatusUiCapabilityService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.router.mvp.contract.DetectionResultContract;
import com.h3c.magic.router.mvp.model.business.DetectionBL;
import com.h3c.magic.router.mvp.model.business.ErrorUploadBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterErrorUploadInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DetectionResultModel extends BaseModel implements DetectionResultContract.Model {
    /**
     * DetectionResultModel_MembersInjector writes this after construction, so it is still null
     * inside the constructor.
     */
    DetectionBL detectionBL;
    RouterRestartBL routerRestartBL;
    ErrorUploadBL errorUploadBL;

    private DeviceInfo deviceInfo;
    private SysStatusUiCapability sysStatusUiCapability;
    private int gwCommVersion;
    private String deviceId;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/SysStatusService")
    SysStatusUiCapabilityService sysStatusUiCapabilityService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    /**
     * deviceInfo and sysStatusUiCapability are read once here for the given deviceId and reused by
     * every later isErrorUploadEnabled call.
     */
    public DetectionResultModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // This has to run first, because the three lookups below use services that stay null until
        // ARouter fills them.
        ARouter.getInstance().inject(this);
        this.deviceInfo = deviceInfoService.parseDeviceInfo(deviceId);
        sysStatusUiCapability = sysStatusUiCapabilityService.getSysStatusUiCapability(deviceId);
        this.deviceId = deviceId;
        // Depends on the deviceInfo set above, so this line must stay after parseDeviceInfo.
        this.gwCommVersion = deviceInfo.getGwCommVersion();
    }


    @Override
    public Observable<EmptyBean> uploadErrorLog() {
        // The user system id is fetched at subscription rather than at construction, so it
        // reflects whatever getUserInfo returns when the upload starts.
        return Observable.create(emitter ->
                errorUploadBL.uploadErrorLog(gwCommVersion, deviceId, userInfoService.getUserInfo()
                        .getUserSystemId(), new SimpleCommCallback(emitter)));
    }

    @Override
    public Observable<EmptyBean> rebootRouter() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> e) throws Exception {
                routerRestartBL.rebootRouter(gwCommVersion, deviceId, new SimpleCommCallback<>(e));
            }
        });
    }

    @Override
    public boolean isErrorUploadEnabled() {
        // Both conditions must hold. A device where isOldVersion is false and isSysStatusFlagE is
        // true returns true; if either fails, for example an old version with the flag set, it
        // returns false.
        return !deviceInfo.isOldVersion() && sysStatusUiCapability.isSysStatusFlagE;
    }

    @Override
    public Observable<RouterErrorUploadInfo> getErrorUploadInfo() {
        // Nothing is sent until subscription, and each subscriber triggers its own status query.
        return Observable.create(emitter -> errorUploadBL.getUploadStatus(gwCommVersion, deviceId,
                new SimpleCommCallback(emitter)));
    }

    @Override
    public Observable<EmptyBean> setDetectionFix(int type, String errorInfo) {
        return Observable.create(emitter ->
                detectionBL.setDetectionFix(deviceId, type, errorInfo, new Callback<EmptyBean>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        // A null body completes with no item, so subscribers must not rely on
                        // receiving an EmptyBean.
                        if (response.getBody() != null) {
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                }));
    }
}
