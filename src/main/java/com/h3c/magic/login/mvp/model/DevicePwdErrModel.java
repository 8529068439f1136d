package com.h3c.magic.login.mvp.model;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.SDKManager;
import com.h3c.app.sdk.service.ServiceParamBase;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.LocalRemoteMgr;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.model.business.DeviceLoginBL;
import com.h3c.magic.login.mvp.model.business.GetDeviceSyncFlagBL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Model behind the device password error screen. Each method returns an Observable that emits one
 * value and completes, or fails with the return code.
 */
public class DevicePwdErrModel extends BaseModel implements DevicePwdErrContract.Model {
    public DeviceLoginBL deviceLoginBL;
    public GetDeviceSyncFlagBL deviceSyncFlagBL;
    @Autowired
    DeviceInfoService deviceService;
    @Autowired
    UserInfoService userInfoService;

    /**
     * ARouter fills deviceService and userInfoService here. deviceLoginBL and deviceSyncFlagBL are
     * set only after construction, so they are still null inside the constructor.
     */
    public DevicePwdErrModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> loginDevice(Context context, String sn, String gwName, String password) {
        // Nothing runs until subscription. Each subscriber starts its own login with the arguments
        // captured here.
        return Observable.create(new DevicePwdErrModel$1(this, sn, gwName, password, context));
    }

    @Override
    public Observable<Integer> getDeviceSyncFlag(String sn, String passwd) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                DeviceInfo deviceInfo = deviceService.findDeviceByMac(sn);
                ServiceParamBase requestParam = null;
                // Prefer the LAN address of a known device, else go through the remote channel
                if(deviceInfo != null) {
                    requestParam = LocalRemoteMgr.buildLocalParam(sn, deviceInfo.getGwLanIp());
                }
                // This branch is also taken when the device is known but buildLocalParam returns
                // null.
                if(requestParam == null) {
                    requestParam = LocalRemoteMgr.buildRemoteParam(sn, SDKManager.getSocketUrl(), userInfoService.getUserInfo().getUserSystemId());
                }
                deviceSyncFlagBL.getPasswordSyncFlag(requestParam, new Callback<Integer>() {
                    @Override
                    public void onSuccess(Response<Integer> response) {
                        // RxJava 2 turns a null item into a NullPointerException error, so a null
                        // body reaches subscribers as onError.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg) {
                        // tryOnError drops a failure that arrives after disposal instead of
                        // passing it to the RxJava global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode));
                    }
                });
            }
        });
    }
}
