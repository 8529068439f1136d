/*
 * Data layer behind the check-code screens. Each method wraps one asynchronous call, to
 * GetAuthcodeBl, UserLoginBL or the SDK user service from ServiceFactory, in an RxJava Observable
 * that emits one result and completes on success, or fails with a GlobalErrorThrowable holding the
 * return code. The remote call runs only when the Observable is subscribed, and again for each new
 * subscription. Dagger sets userLoginBL, getAuthcodeBL and appManager after the constructor
 * returns, while ARouter fills the three service fields inside it. Most SDK calls read the current
 * user's token from UserInfoService.
 */
package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.AccountExistEntity;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.service.ISDKCallBack;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.app.sdk.service.ServiceFactory;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.net.UuidHelper;
import com.h3c.magic.commonsdk.utils.MD5Util;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.commonservice.login.service.DeviceInfoService;
import com.h3c.magic.commonservice.login.service.UserInfoService;
import com.h3c.magic.commonservice.message.service.MessageService;
import com.h3c.magic.login.mvp.contract.CheckCodeContract;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CheckCodeModel extends BaseModel implements CheckCodeContract.Model {

    /**
     * Set by the Dagger factory after construction, so it is still null while the constructor
     * runs.
     */
    public UserLoginBL userLoginBL;
    GetAuthcodeBl getAuthcodeBL;

    /**
     * Used only for the top activity, which serves as the Context for the device UUID, saved user
     * data, login and the logout flag.
     */
    public AppManager appManager;

    /**
     * Looked up by type, while the two named fields below are looked up by route path.
     */
    @Autowired
    DeviceInfoService deviceInfoService;

    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;

    public CheckCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills deviceInfoService, mUserInfoService and messageService. It runs before Dagger sets
        // the other fields, so any method that uses those services depends on this call.
        ARouter.getInstance().inject(this);//依赖注入
    }

    @Override
    public Observable<NullResponseEntity> requestAuthcode(String mobile, int type) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Success carries nothing the caller needs, so a fresh empty NullResponseEntity is
                // emitted. Failure keeps both the code and the message.
                getAuthcodeBL.requestAuthcode(mobile, type, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // tryOnError drops the error instead of throwing when the downstream is
                        // already disposed.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode, errorMessage));
                    }
                });
            }
        });
    }

    @Override
    public Observable<MapResponseEntity> queryMapResponse(String mobile, String authCode, int type) {
        return Observable.create(new ObservableOnSubscribe<MapResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<MapResponseEntity> emitter) throws Exception {
                getAuthcodeBL.requestAuthcodeForAccount(mobile, authCode, type, new Callback<MapResponseEntity>() {
                    @Override
                    public void onSuccess(Response<MapResponseEntity> response) {
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Unlike requestAuthcode, the error here is built from the code alone.
                        emitter.tryOnError(new GlobalErrorThrowable(errorCode));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> deleteAccount(String account, String checkCode) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // The account argument is not sent. The user is identified by the stored user
                // system id and token, both read when the Observable is subscribed.
                ServiceFactory.getUserService().deleteAccountBySms(mUserInfoService.getUserInfo().getUserSystemId(),
                        mUserInfoService.getUserInfo().getToken(), checkCode, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity call) {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<DefaultEntity> validateCheckCode(String operationFlag, String authCode) {
        // Builds the text to sign as unionId=<flag>&mobileNo=<user name>, writing the literal null
        // for an empty or null part, then hashes it with MD5Util. Example: flag abc and user name
        // 555 give unionId=abc&mobileNo=555. An empty flag gives unionId=null&mobileNo=555.
        StringBuilder signSrc = new StringBuilder();
        String mobileNo = mUserInfoService.getUserInfo().getUserName();
        if (!TextUtils.isEmpty(operationFlag)) {
            signSrc.append("unionId=" + operationFlag);
        } else {
            signSrc.append("unionId=null");
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            signSrc.append("&mobileNo=" + mobileNo);
        } else {
            signSrc.append("&mobileNo=null");
        }
        // Token and sign are captured here, when the Observable is built, so every later
        // subscription sends these same values.
        final String token = mUserInfoService.getUserInfo().getToken();
        String sign = MD5Util.getMD5(signSrc.toString());
        return Observable.create(new ObservableOnSubscribe<DefaultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DefaultEntity> emitter) throws Exception {
                // Same bindWechat call as bindUser, but here 0 goes in the fourth argument and the
                // auth code in the sixth. bindUser passes 1 and puts the code third.
                ServiceFactory.getUserService().bindWechat(operationFlag, token, null, 0, sign, authCode, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        // The success result is cast to DefaultEntity before it is emitted.
                        emitter.onNext((DefaultEntity) entity);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<UserLoginEntity> login(String userName, String checkCode) {
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // The device UUID is taken from the top activity at subscribe time, so a current
                // activity must exist then.
                userLoginBL.loginBySms(userName, checkCode, UuidHelper.getUuid(
                        appManager.getTopActivity()), null, "android", new Callback<UserLoginEntity>() {
                    @Override
                    public void onSuccess(Response<UserLoginEntity> response) {
                        // Side effects run only when a body came back. The user is saved under
                        // last_user and marked logged in by uid.
                        if (null != response.getBody()) {
                            DataHelper.saveDeviceData(appManager.getTopActivity(), "last_user", response.getBody());
                            mUserInfoService.loginUser(appManager.getTopActivity(), response.getBody().getUid());
                            DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
                            // The gateway password is forwarded only when device info exists and
                            // both its serial and password are non-empty.
                            if (null != deviceInfo && null != deviceInfo.getGwSn() && !TextUtils.isEmpty(deviceInfo.getGwSn())
                                    && !TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                                deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), deviceInfo.getGwPwd());
                            }
                        }
                        // A null body still reaches onNext, which RxJava 2 turns into a
                        // NullPointerException error rather than an item.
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

    @Override
    public Observable<NullResponseEntity> modifyPhone(String phone) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Only the session token and the new phone number are sent; no check code is
                // passed to this SDK call.
                ServiceFactory.getUserService().modifyPhone(mUserInfoService.getUserInfo().getToken(), phone, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity call) {
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> mergeUser(String account) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Uses the token of the logged-in user at subscribe time. The fixed 0 and null are
                // passed as the SDK's third and fourth arguments.
                ServiceFactory.getUserService().mergeUser(mUserInfoService.getUserInfo().getToken(), account,
                        0, null, new ISDKCallBack() {
                            @Override
                            public void onFailure(RetCodeEnum rce, String msg) {
                                emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                            }

                            @Override
                            public void onSuccess(CallResultEntity call) {
                                emitter.onNext(new NullResponseEntity());
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    @Override
    public Observable<DefaultEntity> bindUser(String sessionId, String authCode) {
        // The sign is built in the same format as in validateCheckCode. The session id takes the
        // unionId slot, and an empty one becomes unionId=null.
        final String mobileNo = mUserInfoService.getUserInfo().getUserName();
        StringBuilder signSrc = new StringBuilder();
        if (!TextUtils.isEmpty(sessionId)) {
            signSrc.append("unionId=" + sessionId);
        } else {
            signSrc.append("unionId=null");
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            signSrc.append("&mobileNo=" + mobileNo);
        } else {
            signSrc.append("&mobileNo=null");
        }
        final String token = mUserInfoService.getUserInfo().getToken();
        String sign = MD5Util.getMD5(signSrc.toString());
        return Observable.create(new ObservableOnSubscribe<DefaultEntity>() {
            @Override
            public void subscribe(ObservableEmitter<DefaultEntity> emitter) throws Exception {
                // Same endpoint as validateCheckCode with the other mode: the auth code goes
                // third, 1 goes fourth, and the sixth argument is null.
                ServiceFactory.getUserService().bindWechat(sessionId, token, authCode, 1, sign, null, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String msg) {
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity entity) {
                        emitter.onNext((DefaultEntity) entity);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> logout() {
        // This runs at call time, before any subscription, so the flag is written even if the
        // Observable is never subscribed.
        DataHelper.setBooleanSF(appManager.getTopActivity(), "is_user_logout", false);
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Logs out locally, reloads unread messages, then deletes messages using the token
                // read after logoutUser has run.
                mUserInfoService.logoutUser();
                messageService.loadUnreadMessages();
                messageService.deleteMessage(mUserInfoService.getUserInfo().getToken());
                // Completes without emitting any item. An exception thrown by the calls above is
                // turned into onError by Observable.create.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Integer> getRetryCount(String account) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The token is read at subscribe time, and 0 is passed as the third argument.
                ServiceFactory.getUserService().isAccountExist(mUserInfoService.getUserInfo().getToken(),
                        account, 0, new ISDKCallBack() {
                            @Override
                            public void onFailure(RetCodeEnum rce, String msg) {
                                emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                            }

                            @Override
                            public void onSuccess(CallResultEntity entity) {
                                // Only an AccountExistEntity yields a value, its bind type count.
                                // A null or other entity becomes an error carrying RET_FAILED's
                                // code.
                                if (entity != null && entity instanceof AccountExistEntity) {
                                    AccountExistEntity accountExistEntity = (AccountExistEntity) entity;
                                    emitter.onNext(accountExistEntity.getBindTypeNum());
                                    emitter.onComplete();
                                } else {
                                    emitter.tryOnError(new GlobalErrorThrowable(RetCodeEnum.RET_FAILED.getRetCode()));
                                }
                            }
                        });
            }
        });
    }
}
