/*
 * Each Observable method wraps one callback-based SDK or business call in Observable.create.
 * Nothing is sent until subscription, and the user token is read from userInfoService at that
 * moment, not at construction. A success emits one item and completes. A failure goes through
 * tryOnError with the return code in a GlobalErrorThrowable. EmitterCallback performs this
 * adaptation for the three DeviceShareBl calls, while the two ServiceFactory calls use inline
 * ISDKCallBack instances.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.UnScoreEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.app.mvp.model.business.DeviceBL;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.login.mvp.model.business.DeviceShareBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.ShareAcceptDevEntity;
import com.h3c.magic.login.mvp.model.entity.ShareMamageDevEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Model of the "my" page: the shares the user accepted and manages, the unread share invites,
 * whether a finished repair waits for its score, and the remote check of a router's control
 * password. Each call runs on subscribe and ends with one item or a GlobalErrorThrowable.
 */
public class MyModel extends BaseModel implements MyContract.Model {
    /**
     * Filled by ARouter through MyModel$$ARouter$$Autowired. It is package-private so that
     * injector, in the same package, can assign it.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;

    DeviceBL deviceBL;

    /**
     * Created once per model instance and used for the accepted-share, managed-share and
     * unread-invite queries.
     */
    private final DeviceShareBl deviceShareBl = new DeviceShareBl();

    public MyModel(IRepositoryManager repositoryManager, DeviceBL deviceBL) {
        super(repositoryManager);
        this.deviceBL = deviceBL;
        // Must run in the constructor, because every Observable below dereferences userInfoService
        // when subscribed and would fail if injection had not happened.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<Integer> queryUnreadCount() {
        // A throw inside this lambda, for instance from the token lookup, reaches the subscriber
        // as onError through Observable.create.
        return Observable.create(emitter ->
                deviceShareBl.getUnreadInviteCount(userInfoService.getUserInfo().getToken(), new EmitterCallback<>(emitter)));
    }

    @Override
    public Observable<Boolean> hasUnscoredRepair() {
        return Observable.create(emitter ->
                ServiceFactory.getUserService().getRepairEvaluation(userInfoService.getUserInfo().getToken(), new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        // Emits true only when the result is an UnScoreEntity whose data is true.
                        // Any other result type, including null, emits false rather than failing.
                        emitter.onNext(callResultEntity instanceof UnScoreEntity && ((UnScoreEntity) callResultEntity).data);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        // tryOnError drops the error when the subscriber has already disposed,
                        // instead of reporting it as undeliverable.
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }
                }));
    }

    @Override
    public Observable<List<ShareAcceptDevEntity>> queryAcceptedShares() {
        return Observable.create(emitter ->
                deviceShareBl.listAcceptedDevices(userInfoService.getUserInfo().getToken(), new EmitterCallback<>(emitter)));
    }

    @Override
    public Observable<List<ShareMamageDevEntity>> queryManagedShares() {
        return Observable.create(emitter ->
                deviceShareBl.listManagedDevices(userInfoService.getUserInfo().getToken(), new EmitterCallback<>(emitter)));
    }

    /**
     * Checks the control password of router gwSn over the cloud websocket at url, as user userName.
     */
    @Override
    public Observable<NullResponseEntity> checkGwPasswordRemotely(String url, String userName, String gwSn, String password) {
        return Observable.create(emitter ->
                ServiceFactory.getDeviceService().checkGatewayPasswordRemote(url, userName, gwSn, password, new ISDKCallBack() {
                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        // The success payload is ignored, and an empty NullResponseEntity only
                        // signals success.
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }
                }));
    }

    /**
     * Hands a business callback's body to the emitter, and its code as a GlobalErrorThrowable.
     */
    private static class EmitterCallback<T> implements Callback<T> {
        /**
         * Each create call builds a fresh instance around its own emitter, so one instance serves
         * exactly one subscription.
         */
        private final ObservableEmitter<T> emitter;

        EmitterCallback(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onSuccess(Response<T> response) {
            // In RxJava 2 a null body makes onNext end the stream with a NullPointerException
            // instead of emitting an item.
            emitter.onNext(response.getBody());
            emitter.onComplete();
        }

        @Override
        public void onFailure(int retCode, String retMsg) {
            // Only the numeric retCode survives, because retMsg is not carried into the error.
            emitter.tryOnError(new GlobalErrorThrowable(retCode));
        }
    }
}
