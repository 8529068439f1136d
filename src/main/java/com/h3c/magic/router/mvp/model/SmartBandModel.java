/*
 * Wraps the smart-bandwidth calls of SmartBandBL in RxJava Observables for one device. The
 * constructor gets the device-info service through ARouter and reads the current gateway's
 * communication version. Dagger's factory sets smartBandBL only after the constructor returns, so
 * no Observable may be subscribed before that. Each method does its work on subscribe. It fails at
 * once with RET_METHOD_NOT_FOUND when the version is above 3. Otherwise it calls SmartBandBL with
 * deviceId and turns the callback into onNext for a non-null body followed by onComplete, or into
 * an error carrying the numeric return code.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.RouterBandwidthCombListEntity;
import com.h3c.app.sdk.entity.RouterTypeEnum;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.router.mvp.contract.SmartbandContract;
import com.h3c.magic.router.mvp.model.business.SmartBandBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.SmartBandInfo;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SmartBandModel extends BaseModel implements SmartbandContract.Model {

    /**
     * Every method here checks this value and refuses to run when it is above 3; the 0 default is
     * replaced in the constructor.
     */
    private int gwCommVersion = 0;
    /**
     * Passed unchanged as the first argument of every SmartBandBL call.
     */
    String deviceId;

    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * Set by SmartBandModel_MembersInjector after construction, so it is still null while the
     * constructor runs.
     */
    SmartBandBL smartBandBL;

    public SmartBandModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // Must come before the read of deviceInfoService below, which is null until ARouter fills
        // it.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        // The version comes from the current device's info, not from the deviceId argument. For
        // example, a value of 4 makes every Observable of this model fail with
        // RET_METHOD_NOT_FOUND.
        gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }


    @Override
    public Observable<SmartBandInfo> getBandInfo() {
        return Observable.create(new ObservableOnSubscribe<SmartBandInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<SmartBandInfo> emitter) throws Exception {

                // Not available on gateways with a communication version above 3
                if (gwCommVersion > 3) {
                    // tryOnError delivers the error only if the subscriber is still attached, and
                    // does not pass it to the global RxJava error handler otherwise.
                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
                    // Returning here keeps the SmartBandBL request from being sent.
                    return;
                }

                smartBandBL.getSmartBandInfo(deviceId, new Callback<SmartBandInfo>() {
                    @Override
                    public void onResponse(Response<SmartBandInfo> response) {
                        SmartBandInfo smartBandInfo = response.getBody();
                        // A null body skips onNext but still completes, so the subscriber sees an
                        // empty stream rather than an error.
                        if (smartBandInfo != null) {
                            emitter.onNext(smartBandInfo);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        // The message text is dropped; only the numeric code of retCode travels in
                        // the GlobalErrorThrowable.
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<EmptyBean> applyBandInfo(final SmartBandInfo smartBandInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {

                // Same version gate as getBandInfo; a version of 4 errors out here before anything
                // is sent.
                if (gwCommVersion > 3) {
                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
                    return;
                }

                // Same call as setBandInfo. Only the RouterTypeEnum value differs.
                smartBandBL.setSmartBandInfo(deviceId, smartBandInfo, RouterTypeEnum.SMART_BAND_WIDTH, new Callback<EmptyBean>() {
                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        EmptyBean emptyBean = response.getBody();
                        if (emptyBean != null) {
                            emitter.onNext(emptyBean);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }
                });

            }
        });
    }

    @Override
    public Observable<RouterBandwidthCombListEntity> getBandwidthCombList() {
        return Observable.create(new ObservableOnSubscribe<RouterBandwidthCombListEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<RouterBandwidthCombListEntity> emitter) throws Exception {

                if (gwCommVersion > 3) {
                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
                    return;
                }

                // Only the device id is sent; the combo list comes back through the callback body.
                smartBandBL.getBandwidthComboList(deviceId, new Callback<RouterBandwidthCombListEntity>() {
                    @Override
                    public void onResponse(Response<RouterBandwidthCombListEntity> response) {
                        // Despite the local name, this holds the combo list entity; a null list
                        // completes without a value.
                        RouterBandwidthCombListEntity emptyBean = response.getBody();
                        if (emptyBean != null) {
                            emitter.onNext(emptyBean);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }
                });

            }
        });
    }

    @Override
    public Observable<EmptyBean> setBandInfo(final SmartBandInfo smartBandInfo) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {

                // Same gate as the other three methods; the version is read once in the
                // constructor, so the answer is the same for every subscription.
                if (gwCommVersion > 3) {
                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_METHOD_NOT_FOUND.getRetCode()));
                    return;
                }

                // Differs from applyBandInfo only in the RouterTypeEnum it passes.
                smartBandBL.setSmartBandInfo(deviceId, smartBandInfo, RouterTypeEnum.BAND_WIDTH_SET, new Callback<EmptyBean>() {
                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        EmptyBean emptyBean = response.getBody();
                        if (emptyBean != null) {
                            emitter.onNext(emptyBean);
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCode, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCode.getRetCode()));
                    }
                });

            }
        });
    }
}
