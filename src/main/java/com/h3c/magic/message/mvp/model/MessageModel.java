/*
 * Exposes MessageBl's message calls as RxJava Observables. They delete, count, query and mark
 * system messages, and list or clear device messages for a gateway serial given by the caller.
 * Every method waits until subscription to send its request and reads the user token at that
 * moment. It maps the callback to one optional onNext followed by onComplete, or to a
 * GlobalErrorThrowable carrying the return code. ARouter fills the two service fields inside the
 * constructor, and MessageModel_Factory sets messageBl afterwards, so subscribing before the
 * factory returns would dereference a null messageBl.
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
import com.h3c.magic.message.mvp.contract.MessageContract;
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

public class MessageModel extends BaseModel implements MessageContract.Model {


    @Autowired(name = "/login/service/DeviceInfoService")
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService userInfoService;
    /**
     * Set only by MessageModel_MembersInjector after construction; unlike DeviceMessageModel there
     * is no gwSn field, so calls that need a gateway take the serial as an argument.
     */
    MessageBl messageBl;

    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs MessageModel$$ARouter$$Autowired, so deviceInfoService and userInfoService are set
        // before the constructor returns.
        ARouter.getInstance().inject(this);

    }

    /**
     * Deletes one message by id; the response body is emitted once, then completion follows.
     */
    @Override
    public Observable<EmptyBean> delSystemMsg(final String id) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The token is read when this runs, so a subscription made after the user changes
                // uses the new token; if anything here throws, Observable.create hands the
                // exception to the subscriber's onError.
                messageBl.deleteMsg(userInfoService.getUserInfo().getToken(), id, new Callback<EmptyBean>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        // The message string s is dropped; only the return code from rce reaches
                        // the subscriber.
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
     * Emits the result as a Message body, or only completes when the body is null.
     */
    @Override
    public Observable<Message> getUnreadMsgCount() {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(final ObservableEmitter<Message> emitter) throws Exception {
                messageBl.getUnreadMsgCount(userInfoService.getUserInfo().getToken(), new Callback<Message>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        // Logged before conversion because the error passed on keeps only the
                        // return code, not the enum itself.
                        Timber.i("getUnreadMsgCount onFailure errEnum "+rce);
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<Message> response) {
                        // The null check keeps null out of onNext, which RxJava 2 would turn into
                        // a NullPointerException error.
                        if(response.getBody()!=null){
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Each subscription sends exactly one query and emits at most one Message, so fetching more
     * means subscribing again with other arguments.
     */
    @Override
    public Observable<Message> getSystemMsg(final int lastMsgId, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(final ObservableEmitter<Message> emitter) throws Exception {
                // lastMsgId and pageSize go to the query unchanged; this method checks no range.
                messageBl.querySystemMsgs(userInfoService.getUserInfo().getToken(), lastMsgId, pageSize, new Callback<Message>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<Message> response) {
                        if(response.getBody()!=null){
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Emits at most one Message for the given logoFlag, completing without an item when the body
     * is null.
     */
    @Override
    public Observable<Message> getMessageDevices(final int logoFlag) {
        return Observable.create(new ObservableOnSubscribe<Message>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Message> emitter) throws Exception {
                // logoFlag goes straight to queryDeviceMsgs; unlike DeviceMessageModel, no gateway
                // serial is sent.
                messageBl.queryDeviceMsgs(userInfoService.getUserInfo().getToken(), logoFlag, new Callback<Message>() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onResponse(Response<Message> response) {
                        if(response.getBody()!=null){
                            emitter.onNext(response.getBody());
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Same request as DeviceMessageModel.clearDevMsg, except that the gateway serial comes from
     * the caller rather than from an injected field.
     */
    @Override
    public Observable<EmptyBean> clearDevMsg(final String gwSn) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // Whatever string the caller passed, including null, is forwarded as the gateway
                // serial without any check.
                messageBl.clearDeviceMsgs(userInfoService.getUserInfo().getToken(), gwSn, new Callback<EmptyBean>() {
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

    /**
     * Marks one system message read; emits the response body once, then completes.
     */
    @Override
    public Observable<EmptyBean> setSystemMsgRead(final String msgId) {
        return Observable.create(new ObservableOnSubscribe<EmptyBean>() {
            @Override
            public void subscribe(final ObservableEmitter<EmptyBean> emitter) throws Exception {
                // The string received here goes to markSystemMsgRead together with the user token.
                messageBl.markSystemMsgRead(userInfoService.getUserInfo().getToken(), msgId, new Callback<EmptyBean>() {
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
