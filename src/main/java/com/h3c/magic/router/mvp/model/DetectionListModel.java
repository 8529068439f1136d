/*
 * Exposes router detection calls for one device as RxJava Observables by wrapping the
 * callback-based DetectionBL and RouterRestartBL calls. Each method defers its request to
 * subscription time through Observable.create. A failure becomes a GlobalErrorThrowable carrying
 * the return code, and a response becomes at most one item followed by completion. The two
 * business fields are assigned only after construction, which works because they are read inside
 * the subscribe lambdas and never in the constructor.
 */
package com.h3c.magic.router.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.router.mvp.contract.DetectionListContract;
import com.h3c.magic.router.mvp.model.business.DetectionBL;
import com.h3c.magic.router.mvp.model.business.RouterRestartBL;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionList;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionResult;
import com.h3c.magic.router.mvp.model.entity.RouterDetectionState;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DetectionListModel extends BaseModel implements DetectionListContract.Model {

    /**
     * DetectionListModel_MembersInjector sets this after the constructor returns, and it stays
     * null until then, so only subscribe-time code may use it.
     */
    DetectionBL detectionBL;
    RouterRestartBL routerRestartBL;

    /**
     * Taken from getCurrentDeviceInfo rather than looked up by deviceId, and never refreshed
     * afterward.
     */
    private int gwCommVersion;
    private String deviceId;
    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;

    public DetectionListModel(IRepositoryManager repositoryManager, String deviceId) {
        super(repositoryManager);
        // This call fills deviceInfoService, so it has to come before the version read below;
        // otherwise that read hits a null field and throws NullPointerException.
        ARouter.getInstance().inject(this);
        this.deviceId = deviceId;
        this.gwCommVersion = deviceInfoService.getCurrentDeviceInfo().getGwCommVersion();
    }

    @Override
    public Observable<RouterDetectionResult> getDetectionResult() {
        // Nothing is sent until subscription, and each subscriber triggers its own
        // getDetectionResult request.
        return Observable.create(emitter ->
                detectionBL.getDetectionResult(deviceId, new Callback<RouterDetectionResult>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        // Unlike onError, tryOnError does not route the error to the global RxJava
                        // handler when the subscriber has already disposed.
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<RouterDetectionResult> response) {
                        // A null body ends the stream empty: the subscriber gets onComplete with
                        // no onNext, so code expecting exactly one item sees none.
                        if (response.getBody() != null) {
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                }));
    }

    @Override
    public Observable<RouterDetectionList> getDetectionList() {
        return Observable.create(emitter ->
                detectionBL.getDetectionTestList(deviceId, new Callback<RouterDetectionList>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<RouterDetectionList> response) {
                        if (response.getBody() != null) {
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                }));
    }

    @Override
    public Observable<EmptyBean> startDetection() {
        // A null EmptyBean body still counts as success, because the stream completes without
        // emitting an item.
        return Observable.create(emitter ->
                detectionBL.startDetection(deviceId, new Callback<EmptyBean>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        if (response.getBody() != null) {
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                }));
    }

    @Override
    public Observable<RouterDetectionState> getDetectionState() {
        return Observable.create(emitter ->
                detectionBL.getDetectionState(deviceId, new Callback<RouterDetectionState>() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<RouterDetectionState> response) {
                        if (response.getBody() != null) {
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                }));
    }

    /**
     * Reboots the router, using the version captured in the constructor.
     */
    @Override
    public Observable<EmptyBean> rebootRouter() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(ObservableEmitter<EmptyBean> e) throws Exception {
                // The emitter is handed to SimpleCommCallback, so how results and errors reach the
                // subscriber depends on that class rather than on the inline pattern used above.
                routerRestartBL.rebootRouter(gwCommVersion, deviceId, new SimpleCommCallback<>(e));
            }
        });
    }
}
