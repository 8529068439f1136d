/*
 * Exposes three device operations as cold RxJava Observables: removing one device through
 * DeviceShareBl, loading the user's bound device list through DeviceInfoService, and removing
 * several devices through DeviceManagerBL. Each Observable starts its call only on subscription.
 * It turns the callback into one onNext followed by onComplete, or into one GlobalErrorThrowable
 * that holds the numeric return code. The fields come from two sources, and both must have
 * finished before anything subscribes. ARouter fills the two services in the constructor, and the
 * factory then sets deviceShareBl, deviceManagerBL and appManager.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.magic.app.mvp.contract.DeviceManagerContract;
import com.h3c.magic.app.mvp.model.business.DeviceManagerBL;
import com.h3c.magic.app.mvp.model.callback.Callback;
import com.h3c.magic.app.mvp.model.callback.Response;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.List;

public class DeviceManagerModel extends BaseModel implements DeviceManagerContract.Model {
    public DeviceShareBl deviceShareBl;
    DeviceManagerBL deviceManagerBL;

    public AppManager appManager;
    @Autowired
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    public DeviceManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Only the two @Autowired services are set here. deviceShareBl, deviceManagerBL and
        // appManager stay null until the factory injects them after this constructor returns.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> deleteBoundDevice(final String deviceId) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The callback type is written out in full because the simple name Callback
                // already refers to the app module's callback class imported above. The token is
                // read when something subscribes, and the response body is replaced by a
                // NullResponseEntity.
                deviceShareBl.deleteSharedDevice(mUserInfoService.getUserInfo().getToken(), deviceId, new com.h3c.magic.login.mvp.model.callback.Callback() {
                    @Override
                    public void onSuccess(com.h3c.magic.login.mvp.model.callback.Response response) {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int nRetCode, String strRetMsg) {
                        // Only the numeric code reaches the subscriber; strRetMsg is dropped.
                        emitter.tryOnError(new GlobalErrorThrowable(nRetCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<BindedDeviceInfo>> queryBindedDeviceList() {
        return Observable.create(new ObservableOnSubscribe<List<BindedDeviceInfo>>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<List<BindedDeviceInfo>> emitter) throws Exception {
                // The token, the user system id and appManager.getTopActivity() are all read at
                // subscription time, so the Activity passed is whichever one is on top at that
                // moment. appManager must already be injected.
                deviceInfoService.loadBindedList(mUserInfoService.getUserInfo().getToken(),
                        mUserInfoService.getUserInfo().getUserSystemId(), appManager.getTopActivity(), new DeviceInfoService.BindedListCallback() {
                            @Override
                            public void onBindedListLoaded(List<BindedDeviceInfo> entities) {
                                // The list is passed on as DeviceInfoService delivers it, so an
                                // empty list reaches the subscriber as a normal value and not as
                                // an error.
                                emitter.onNext(entities);
                                emitter.onComplete();
                            }
                            @Override
                            public void onBindedListError(int retCode, String retMsg) {
                                emitter.tryOnError(new GlobalErrorThrowable(retCode));
                            }
                        });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> deleteDevices(final String token, final List<String> deviceIds) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The token is used as passed in by the caller, not taken from mUserInfoService.
                deviceManagerBL.deleteBoundDevices(token, deviceIds, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        if (!emitter.isDisposed()) {
                            // Emits the body of DeviceManagerBL's response. With Observable.create
                            // in RxJava 2, a null body is turned into a NullPointerException error
                            // for the subscriber instead of a value.
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(int nRetCode, String strRetMsg) {
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(nRetCode));
                        }
                    }
                });
            }
        });
    }
}
