/*
 * Implements the login contract's model by wrapping callback-style calls in RxJava Observables.
 * Each method builds an Observable.create whose subscribe starts a request through a
 * business-logic object or the SDK user service. A success callback becomes onNext followed by
 * onComplete, and a failure becomes a GlobalErrorThrowable. All three login paths share one
 * success routine: save the returned user as "last_user", mark that uid as logged in, and store
 * the current gateway password again when one is known. ARouter sets the services during
 * construction; the Dagger factory assigns the business objects and AppManager afterwards, so no
 * method may be called before that.
 */
package com.h3c.magic.login.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.TempAuthCodeEntity;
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
import com.h3c.magic.login.mvp.contract.UserLoginContract;
import com.h3c.magic.login.mvp.model.business.GetAuthcodeBl;
import com.h3c.magic.login.mvp.model.business.UserLoginBL;
import com.h3c.magic.login.mvp.model.callback.Callback;
import com.h3c.magic.login.mvp.model.callback.Response;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class UserLoginModel extends BaseModel implements UserLoginContract.Model {

    /**
     * Assigned by UserLoginModel_MembersInjector after the constructor returns, and null until
     * then, as are getAuthcodeBl and appManager.
     */
    public UserLoginBL userLoginBL;
    GetAuthcodeBl getAuthcodeBl;
    /**
     * Supplies the top activity, which is used as the Context for the device UUID and for saved
     * data.
     */
    public AppManager appManager;
    @Autowired
    DeviceInfoService deviceInfoService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;
    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;

    public UserLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Runs the ARouter injector for this class, so deviceInfoService, mUserInfoService and
        // messageService are set before the constructor finishes.
        ARouter.getInstance().inject(this);
    }

    @Override
    public Observable<NullResponseEntity> requestAuthCode(final String account, final int authcodeType) {
        // Nothing is sent until subscription, and each subscription sends a new auth-code request.
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                getAuthcodeBl.requestAuthcode(account, authcodeType, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        // The response body is not forwarded; subscribers receive a new empty
                        // NullResponseEntity.
                        emitter.onNext(new NullResponseEntity());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int rc, String message) {
                        // If the subscriber has already disposed, tryOnError drops the error
                        // instead of passing it to RxJava's global error handler.
                        emitter.tryOnError(new GlobalErrorThrowable(rc, message));
                    }
                });
            }
        });
    }

    @Override
    public Observable<TempAuthCodeEntity> getTempAuthCode(final String phoneNumber, final String validateCode, final String checkCodeStr) {
        return Observable.create(new ObservableOnSubscribe<TempAuthCodeEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<TempAuthCodeEntity> emitter) throws Exception {
                // The UUID is read at subscribe time from whichever activity is on top.
                Context context = appManager.getTopActivity();
                final String devUuid = UuidHelper.getUuid(context);
                ServiceFactory.getUserService().getTempAuthCode(phoneNumber, validateCode, devUuid, null, "android", checkCodeStr, 2, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String s) {
                        // Only the numeric code from RetCodeEnum is kept; the message string is
                        // not passed on.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity callResultEntity) {
                        // The cast relies on the SDK handing this call a TempAuthCodeEntity.
                        emitter.onNext((TempAuthCodeEntity) callResultEntity);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<UserLoginEntity> loginWithDeviceToken(String sessionKey, String deviceToken, String unionId) {
        // Unlike login, the UUID and signature here are computed when the method is called, not
        // when the Observable is subscribed.
        Context context = appManager.getTopActivity();
        final String devUuid = UuidHelper.getUuid(context);
        // Signature: MD5 over the request parameters followed by the session key
        final StringBuilder strBuilder = new StringBuilder();
        // An empty or null field is written as the literal text null, so the signed string always
        // holds all four keys in a fixed order. For example, devUuid "abc", an empty deviceToken,
        // unionId "u1" and session key "k" give
        // devUuid=abc&deviceToken=null&deviceType=android&unionId=u1k.
        if (!TextUtils.isEmpty(devUuid)) {
            strBuilder.append("devUuid=" + devUuid);
        } else {
            strBuilder.append("devUuid=null");
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            strBuilder.append("&deviceToken=" + deviceToken);
        } else {
            strBuilder.append("&deviceToken=null");
        }
        strBuilder.append("&deviceType=android");
        if (!TextUtils.isEmpty(unionId)) {
            strBuilder.append("&unionId=" + unionId);
        } else {
            strBuilder.append("&unionId=null");
        }
        // The session key follows the last parameter with no separator between them.
        strBuilder.append(sessionKey);
        final String sign = MD5Util.getMD5(strBuilder.toString());
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // The request carries the session key, UUID, device token, device type and the
                // signature built above; success is handled as in the other login paths.
                userLoginBL.loginAndCacheSession(sessionKey, devUuid, deviceToken, "android", sign, new Callback<UserLoginEntity>() {
                    @Override
                    public void onSuccess(Response<UserLoginEntity> response) {
                        // A null body skips the caching steps but is still passed to onNext.
                        if (response.getBody() != null) {
                            // The whole login entity is stored under "last_user" before that uid
                            // is marked as logged in.
                            DataHelper.saveDeviceData(appManager.getTopActivity(), "last_user", response.getBody());
                            mUserInfoService.loginUser(appManager.getTopActivity(), response.getBody().getUid());
                            final DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
                            // The password is stored again for the gateway serial only when a
                            // current device exists and both its serial and its password are
                            // non-empty.
                            if (deviceInfo != null
                                    && deviceInfo.getGwSn() != null
                                    && !TextUtils.isEmpty(deviceInfo.getGwSn())
                                    && !TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                                deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), deviceInfo.getGwPwd());
                            }
                        }
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int rc, String message) {
                        // The server's code and message both go into the error so subscribers can
                        // show them.
                        emitter.tryOnError(new GlobalErrorThrowable(rc, message));
                    }
                });
            }
        });
    }

    @Override
    public Observable<UserLoginEntity> login(final String username, final String password) {
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // Read inside subscribe, so the UUID comes from the top activity at subscription
                // time.
                final String deviceUuid = UuidHelper.getUuid(appManager.getTopActivity());
                // Username, password and UUID go straight to the business object; no signature is
                // built on this path.
                userLoginBL.loginWithUserName(username, password, deviceUuid, new Callback<UserLoginEntity>() {
                    @Override
                    public void onSuccess(Response<UserLoginEntity> response) {
                        // This is the same post-login sequence as the other login paths: save
                        // last_user, log in the uid, then store the gateway password again.
                        if (response.getBody() != null) {
                            DataHelper.saveDeviceData(appManager.getTopActivity(), "last_user", response.getBody());
                            mUserInfoService.loginUser(appManager.getTopActivity(), response.getBody().getUid());
                            final DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
                            if (deviceInfo != null
                                    && deviceInfo.getGwSn() != null
                                    && !TextUtils.isEmpty(deviceInfo.getGwSn())
                                    && !TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                                deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), deviceInfo.getGwPwd());
                            }
                        }
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int rc, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(rc, message));
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> logout() {
        // This preference write happens at call time, even if the returned Observable is never
        // subscribed.
        DataHelper.setBooleanSF(appManager.getTopActivity(), "is_user_logout", false);
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<NullResponseEntity> emitter) throws Exception {

                    // Logs the user out locally, then reloads unread messages, then completes
                    // without emitting an item, so subscribers see only onComplete.
                    mUserInfoService.logoutUser();
                    messageService.loadUnreadMessages();
                    emitter.onComplete();
                }

        });
    }

    @Override
    public Observable<UserLoginEntity> loginWithSessionKey(final String sessionKey) {
        // The signature is the MD5 of "sign=", then a fixed constant, then the session key,
        // computed when the method is called.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("sign=");
        strBuilder.append("SIGN_SECRET_PLACEHOLDER");
        strBuilder.append(sessionKey);
        final String sign = MD5Util.getMD5(strBuilder.toString());
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // loginByPhoneNum receives the session key, the UUID, a null where a device token
                // would go, the device type and this signature.
                final String devUuid =UuidHelper.getUuid(appManager.getTopActivity());
                userLoginBL.loginByPhoneNum(sessionKey, devUuid, null, "android", sign, new Callback<UserLoginEntity>() {
                    @Override
                    public void onSuccess(Response<UserLoginEntity> response) {
                        if (response.getBody() != null) {
                            DataHelper.saveDeviceData(appManager.getTopActivity(), "last_user", response.getBody());
                            mUserInfoService.loginUser(appManager.getTopActivity(), response.getBody().getUid());
                            final DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
                            if (deviceInfo != null
                                    && deviceInfo.getGwSn() != null
                                    && !TextUtils.isEmpty(deviceInfo.getGwSn())
                                    && !TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                                deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), deviceInfo.getGwPwd());
                            }
                        }
                        emitter.onNext(response.getBody());
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(int rc, String message) {
                        emitter.tryOnError(new GlobalErrorThrowable(rc, message));
                    }
                });
            }
        });
    }
}
