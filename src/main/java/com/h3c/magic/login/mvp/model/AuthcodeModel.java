/*
 * Wraps the callback-based auth-code business object in RxJava Observables for the auth-code
 * screen's presenter. Each method builds a cold Observable whose subscribe step calls
 * GetAuthcodeBl, so every subscription sends a fresh request. Success emits one item and
 * completes; failure becomes a GlobalErrorThrowable carrying the code and message. The
 * getAuthcodeBl field is filled by AuthcodeModel_MembersInjector after construction, so neither
 * method works on an instance built without that step.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.login.mvp.contract.AuthcodeContract;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class AuthcodeModel extends BaseModel implements AuthcodeContract.Model {
    /**
     * Left package-private so the generated injector in this package can assign it; it is null
     * until that injection runs.
     */
    GetAuthcodeBl getAuthcodeBl;
    public AuthcodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * 请求验证码
     */
    @Override
    public Observable<NullResponseEntity> requestAuthcode(String phone, int type) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                getAuthcodeBl.requestAuthcode(phone, type, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        // The response body is ignored; subscribers get a new empty entity, since
                        // RxJava's onNext must receive a non-null value.
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // tryOnError drops the error if the subscriber has already disposed,
                        // instead of passing it to the global RxJava error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode, errorMessage));
                    }
                });
            }
        });
    }

    /**
     * 校验验证码
     */
    @Override
    public Observable<MapResponseEntity> checkAuthcode(String phone, String authcode, int type) {
        return Observable.create(new ObservableOnSubscribe<MapResponseEntity>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<MapResponseEntity> emitter) throws Exception {
                getAuthcodeBl.requestAuthcodeForAccount(phone, authcode, type, new Callback<MapResponseEntity>() {
                    @Override
                    public void onSuccess(Response<MapResponseEntity> response) {
                        // Unlike requestAuthcode, the server's body is passed on as the emitted
                        // value.
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }
                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode, errorMessage));
                    }
                });
            }
        });
    }
}
