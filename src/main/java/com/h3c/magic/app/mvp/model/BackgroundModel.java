/*
 * Wraps two asynchronous SDK user-service calls as cold RxJava Observables: one lists the
 * available backgrounds and one sets the chosen background. Each Observable starts its SDK call
 * only when it is subscribed, and it reads the current user's token from mUserInfoService at that
 * moment. It then turns the ISDKCallBack result into one onNext followed by onComplete, or into
 * one error. A failure becomes a GlobalErrorThrowable that carries the SDK return code, and the
 * message text is dropped. mUserInfoService is set by the ARouter injection in the constructor, so
 * that injection must finish before anything subscribes.
 */
package com.h3c.magic.app.mvp.model;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.BackgroundEntity;
import com.h3c.app.sdk.entity.BackgroundListEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class BackgroundModel extends BaseModel implements BackgroundContract.Model {
    /**
     * Set by BackgroundModel_MembersInjector after the constructor returns, so it is still null
     * while the constructor runs.
     */
    public AppManager appManager;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    public BackgroundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Sets mUserInfoService through the ARouter injector. Both Observables read that field
        // inside subscribe, so a missing service surfaces only when something subscribes.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<BackgroundListEntity> queryBackgroundList() {
        return Observable.create(new ObservableOnSubscribe<BackgroundListEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<BackgroundListEntity> emitter) throws Exception {
                // The token is read on each subscription, so subscribing again after the user
                // signs in again uses the new token.
                String umsToken = mUserInfoService.getUserInfo().getToken();
                ServiceFactory.getUserService().getAllBackgrounds(umsToken, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        // Skips delivery if the subscriber has already disposed. tryOnError also
                        // keeps a late error away from RxJava's global error handler.
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        if (!emitter.isDisposed()) {
                            // The SDK hands back the base CallResultEntity, and this cast expects
                            // getAllBackgrounds to deliver a BackgroundListEntity.
                            emitter.onNext((BackgroundListEntity)callResultEntity);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> setBackground(BackgroundEntity entity) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                String umsToken = mUserInfoService.getUserInfo().getToken();
                // Only the entity's id is sent. The entity is read inside subscribe, so it must be
                // non-null when something subscribes, not just when this method is called.
                ServiceFactory.getUserService().setBackground(umsToken, entity.id, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        if (!emitter.isDisposed()) {
                            emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                        }
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        if (!emitter.isDisposed()) {
                            // The SDK result is discarded, and a new NullResponseEntity only
                            // signals success to the subscriber.
                            emitter.onNext(new NullResponseEntity());
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }
}
