/*
 * Wraps MessageBl's gateway message calls as RxJava Observables for one gateway, whose serial is
 * held in gwSn. Each method waits until subscription to send its request and reads the current
 * user token then. It turns the callback into one onNext plus onComplete, or a
 * GlobalErrorThrowable error. ARouter fills the service fields inside the constructor, while
 * DeviceMessageModel_Factory sets messageBl and gwSn afterwards, so subscribing before that would
 * dereference a null messageBl.
 */
package com.h3c.magic.message.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.callback.Callback;
import com.h3c.magic.commonsdk.callback.Response;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.message.mvp.contract.DeviceMessageContract;
import com.h3c.magic.message.mvp.model.bean.EmptyBean;
import com.h3c.magic.message.mvp.model.bean.Message;
import com.h3c.magic.message.mvp.model.business.MessageBl;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import timber.log.Timber;

public class DeviceMessageModel extends BaseModel implements DeviceMessageContract.Model {


    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    /**
     * Only the current user's token is read from it, once per subscription, by each of the three
     * request methods below.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Set by DeviceMessageModel_Factory after construction, not by ARouter; null until then.
     */
    MessageBl messageBl;
    /**
     * Gateway serial sent with all three requests, supplied by the factory's String provider, so
     * every call of one instance targets the same gateway.
     */
    String gwSn;

    public DeviceMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // ARouter finds DeviceMessageModel$$ARouter$$Autowired and runs it, so both service fields
        // are set before the constructor returns.
        ARouter.getInstance().inject(this);

    }

    @Override
    public Observable<EmptyBean> clearDevMsg() {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Runs on each subscription, so two subscribers send two separate clear requests.
                messageBl.clearDeviceMsgs(userInfoService.getUserInfo().getToken(), gwSn, new Callback<EmptyBean>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        // tryOnError instead of onError, so a failure that arrives after the
                        // subscriber has disposed is dropped rather than passed to the global
                        // RxJava error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<EmptyBean> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * type, msgId and pageSize are captured and sent unchanged along with gwSn; each subscription
     * issues one query.
     */
    @Override
    public Observable<Message> getDeviceMsg(final int type, final String msgId, final int pageSize) {

        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Message> emitter) throws Exception {
                messageBl.queryGatewayMsgs(userInfoService.getUserInfo().getToken(), gwSn, type, msgId, pageSize, new Callback<Message>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<Message> response) {
                        // A null body yields completion with no item, so the subscriber sees an
                        // empty stream rather than an error.
                        if (response.getBody() != null) {
                            Timber.i("getDeviceMsg onNext type" + type);
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Marks one message read through updateMsgStatus, emitting the response body once and then
     * completing.
     */
    @Override
    public Observable<EmptyBean> setDeviceMsgRead(final int type, final String msgId) {
            return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
                @Override
                public void subscribe(@NonNull final ObservableEmitter<EmptyBean> emitter) throws Exception {
                    messageBl.updateMsgStatus(userInfoService.getUserInfo().getToken(), gwSn, type, msgId, null, null, new Callback<EmptyBean>() {
                        @Override
                        public void onFailure(RetCodeEnum rce, String s) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }

                        @Override
                        public void onResponse(Response<EmptyBean> response) {
                            emitter.onNext(response.getBody());
                            emitter.onComplete();
                        }
                    });
                }
            });
    }



}
