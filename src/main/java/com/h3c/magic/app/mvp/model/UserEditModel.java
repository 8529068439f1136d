/*
 * Wraps the user-account calls of the SDK's user service as RxJava Observables for the user-edit
 * presenter. Each method returns an Observable.create source whose subscribe body sends one SDK
 * request and turns its ISDKCallBack into onNext/onComplete or an error. Nothing is sent until
 * subscription, and every new subscription sends the request again. The session token comes from
 * mUserInfoService, which the constructor fills through ARouter injection; appManager is set only
 * after construction. Failures reach subscribers as GlobalErrorThrowable carrying the SDK return
 * code in every method except queryAccountInfo.
 */
package com.h3c.magic.app.mvp.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.AccountEntity;
import com.h3c.app.sdk.entity.AccountExistEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.CommonMapEntity;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.entity.ThirdPartListEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.MD5Util;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

public class UserEditModel extends BaseModel implements UserEditContract.Model {
    /**
     * Assigned from outside by UserEditModel_MembersInjector after the constructor returns, so it
     * is still null while the constructor runs.
     */
    public AppManager appManager;
    /**
     * Package-private rather than private so the injector class in this package can assign it; the
     * name must match the route path that injector builds.
     */
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    /**
     * Filled by the same injection, looked up by interface type rather than by path.
     */
    @Autowired
    DeviceInfoService deviceInfoService;
    public UserEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Must run before any method is used, because every request reads the token through
        // mUserInfoService, which stays null until this injection.
        ARouter.getInstance().inject(UserEditModel.this);
    }

    /**
     * Emits one ThirdPartListEntity and completes. The token is read inside subscribe, so each
     * subscription uses the token current at that moment, and an exception while reading it
     * reaches the subscriber as onError.
     */
    @Override
    public Observable<ThirdPartListEntity> queryThirdPartList() {
        return Observable.create(new ObservableOnSubscribe<ThirdPartListEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<ThirdPartListEntity> e) throws Exception {
                ServiceFactory.getUserService().getThirdPartList(mUserInfoService.getUserInfo().getToken(), new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext((ThirdPartListEntity) callResultEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Passes 1 as the second argument to getAccountInfo and emits the returned AccountEntity. On
     * failure the subscriber receives a bare Throwable, so the SDK return code and message are not
     * available to it.
     */
    @Override
    public Observable<AccountEntity> queryAccountInfo() {
        return Observable.create(new ObservableOnSubscribe<AccountEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<AccountEntity> e) throws Exception {
                ServiceFactory.getUserService().getAccountInfo(mUserInfoService.getUserInfo().getToken(), 1, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.onError(new Throwable());
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext((AccountEntity) callResultEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Signs the string "unionId=<unionId>&mobileNo=<user name>", writing the literal null for an
     * empty part, and sends its MD5 with the request. For example, unionId "u1" with an empty user
     * name gives "unionId=u1&mobileNo=null".
     */
    @Override
    public Observable<DefaultEntity> bindThirdPartAccount(final String unionId, final String desc, final int type, final String checkCode) {
        // Signature over the union id and the user's mobile number
        StringBuilder stringBuilder = new StringBuilder();
        // The account's user name is what gets signed as the mobile number.
        String userId = mUserInfoService.getUserInfo().getUserName();
        if (!TextUtils.isEmpty(unionId)) {
            stringBuilder.append("unionId=" + unionId);
        } else {
            stringBuilder.append("unionId=null");
        }
        if (!TextUtils.isEmpty(userId)) {
            stringBuilder.append("&mobileNo=" + userId);
        } else {
            stringBuilder.append("&mobileNo=null");
        }
        // Token and signature are fixed when this method is called, not when it is subscribed. A
        // later subscription therefore reuses them, and a failure while reading the user info is
        // thrown to the caller instead of reaching onError.
        final String token = mUserInfoService.getUserInfo().getToken();
        final String md5 = MD5Util.getMD5(stringBuilder.toString());
        return Observable.create(new ObservableOnSubscribe<DefaultEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<DefaultEntity> e) throws Exception {

                ServiceFactory.getUserService().bindWechat(unionId, token, desc, type, md5, checkCode, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        // tryOnError drops the error if the subscriber has already disposed,
                        // whereas onError would hand it to the RxJavaPlugins global handler.
                        e.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext((DefaultEntity) callResultEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Sends only the token; the SDK result is discarded and a NullResponseEntity is emitted as a
     * completion signal.
     */
    @Override
    public Observable<NullResponseEntity> deleteAccount() {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<NullResponseEntity> e) throws Exception {
                ServiceFactory.getUserService().deleteAccountWithoutPhone(mUserInfoService.getUserInfo().getToken(), new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext(new NullResponseEntity());
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Signs the same "unionId=…&mobileNo=…" string as bindThirdPartAccount. The signature is fixed
     * at call time, while the token is read later, inside subscribe.
     */
    @Override
    public Observable<DefaultEntity> unbindThirdPartAccount(final String unionId,final int type) {
        // Signature over the union id and the user's mobile number
        StringBuilder stringBuilder = new StringBuilder();
        String userId = mUserInfoService.getUserInfo().getUserName();
        if (!TextUtils.isEmpty(unionId)) {
            stringBuilder.append("unionId=" + unionId);
        } else {
            stringBuilder.append("unionId=null");
        }
        if (!TextUtils.isEmpty(userId)) {
            stringBuilder.append("&mobileNo=" + userId);
        } else {
            stringBuilder.append("&mobileNo=null");
        }
        final String md5 = MD5Util.getMD5(stringBuilder.toString());
        return Observable.create(new ObservableOnSubscribe<DefaultEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<DefaultEntity> e) throws Exception {
                ServiceFactory.getUserService().unbindWechat(unionId, mUserInfoService.getUserInfo().getToken(),type, md5, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext((DefaultEntity) callResultEntity);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * The argument order puts sex before name, followed by a fixed empty string. Success emits a
     * NullResponseEntity rather than the SDK entity.
     */
    @Override
    public Observable<NullResponseEntity> modifyAccountInfo(final String name, final String sex) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> e) throws Exception {
                ServiceFactory.getUserService().updateAccountInfo(mUserInfoService.getUserInfo().getToken(), sex, name, "", new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext(new NullResponseEntity());
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Calls isAccountExist for account with 1 as the third argument and emits only the bind-type
     * count. Errors use tryOnError, so one that arrives after disposal is dropped.
     */
    @Override
    public Observable<Integer> queryAccountBindTypeNum(final String account) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> e) throws Exception {
                ServiceFactory.getUserService().isAccountExist(mUserInfoService.getUserInfo().getToken(), account, 1, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {

                        if (callResultEntity != null && callResultEntity instanceof AccountExistEntity) {
                            AccountExistEntity accountExistEntity = (AccountExistEntity) callResultEntity;
                            e.onNext(accountExistEntity.getBindTypeNum());
                            e.onComplete();
                        } else {
                            e.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the token, account, 1 and description to the SDK's mergeUser; on success only a
     * NullResponseEntity is emitted.
     */
    @Override
    public Observable<NullResponseEntity> mergeUser(final String account, final String description) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> e) throws Exception {
                ServiceFactory.getUserService().mergeUser(mUserInfoService.getUserInfo().getToken(), account, 1, description, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.tryOnError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        e.onNext(new NullResponseEntity());
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Uploads the file at fileUrl under the name icon.jpg, with 10000 as the numeric argument.
     */
    @Override
    public Observable<CommonMapEntity> uploadUserPhoto(final String fileUrl) {
        return Observable.create(new ObservableOnSubscribe<CommonMapEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<CommonMapEntity> e) throws Exception {
                ServiceFactory.getUserService().uploadUserPhoto(mUserInfoService.getUserInfo().getToken(), fileUrl, "icon.jpg", 10000, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum retCodeEnum, String s) {
                        e.onError(new GlobalErrorThrowable(retCodeEnum.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        // A null result or one of another type is skipped, so the stream can
                        // complete without emitting any item.
                        if(callResultEntity!=null && callResultEntity instanceof CommonMapEntity) {
                            e.onNext((CommonMapEntity) callResultEntity);
                        }
                        e.onComplete();
                    }
                });
            }
        });
    }
}
