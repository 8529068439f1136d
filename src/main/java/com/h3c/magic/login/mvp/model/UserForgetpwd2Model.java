/*
 * Wraps the password reset step as an RxJava Observable. On subscribe it hands the account, new
 * password and verification code to userForgetpwd2BL. It then emits the returned UserLoginEntity
 * and completes, or errors with a GlobalErrorThrowable holding only the error code. Unlike the
 * other models in this package, it uses no ARouter injection.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;
import com.h3c.magic.login.mvp.model.business.UserForgetpwd2BL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserForgetpwd2Model extends BaseModel implements UserForgetpwd2Contract.Model {

    /**
     * Null after construction, and nothing in this class sets it, so whoever builds the model must
     * assign it before resetPassword is subscribed.
     */
    public UserForgetpwd2BL userForgetpwd2BL;

    public UserForgetpwd2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<UserLoginEntity> resetPassword(final String account, final String password, final String verifyCode) {
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // Nothing runs until subscribe, so calling resetPassword on its own sends no
                // request.
                userForgetpwd2BL.resetPassword(account, password, verifyCode, new Callback<UserLoginEntity>() {
                    @Override
                    public void onSuccess(Response<UserLoginEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }

                });

            }

        });

    }
}
