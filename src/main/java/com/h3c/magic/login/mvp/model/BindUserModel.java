/*
 * Backs the account-binding flow with RxJava Observables: requesting an auth code, binding a
 * WeChat union id to the logged-in user, logging in by phone number and logging out. Its
 * collaborators arrive in two steps. The constructor runs the ARouter injector for the three
 * service fields, and BindUserModel_Factory then sets getAuthcodeBl, userLoginBl and appManager,
 * so no method should be called before the factory returns. Remote calls run inside
 * Observable.create and start on subscription. Failures become GlobalErrorThrowable through
 * tryOnError, and successes emit one item and complete.
 */
package com.h3c.magic.login.mvp.model;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.h3c.magic.login.mvp.contract.BindUserContract;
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

public class BindUserModel extends BaseModel implements BindUserContract.Model {
    /**
     * Package-private so BindUserModel_MembersInjector can assign it.
     */
    GetAuthcodeBl getAuthcodeBl;
    public UserLoginBL  userLoginBl;
    /**
     * Set by the factory; used to get the top activity for preferences, saved data and the device
     * UUID.
     */
    public AppManager appManager;
    @Autowired(name = "/message/service/MessageService")
    MessageService messageService;
    @Autowired(name = "/login/service/UserInfoService")
    UserInfoService mUserInfoService;

    @Autowired
    DeviceInfoService deviceInfoService;
    public BindUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // Fills messageService, mUserInfoService and deviceInfoService through the generated
        // ARouter injector; the Dagger-set fields are still null at this point.
        ARouter.getInstance().inject(this);
    }

    /**
     * 请求验证码
     */
    @Override
    public Observable<NullResponseEntity> requestAuthcode(final String account, int type) {
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws
                    Exception {
                getAuthcodeBl.requestAuthcode(account, type, new Callback<NullResponseEntity>() {
                    @Override
                    public void onSuccess(Response<NullResponseEntity> response) {
                        emitter.onNext(new NullResponseEntity());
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
    public Observable<DefaultEntity> bindUser(final String unionId, final String authCode) {
        // The account and token are read when bindUser is called, not when the Observable is
        // subscribed, so a later user change does not affect an Observable already built.
        String account = mUserInfoService.getUserInfo().getUserName();

        // Builds the text that is hashed into the request signature, with a literal null for any
        // empty part. For union id u1 and account a1 it is unionId=u1&mobileNo=a1, and with an
        // empty union id it is unionId=null&mobileNo=a1.
        StringBuilder urlBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(unionId)) {
            urlBuilder.append("unionId=" + unionId);
        } else {
            urlBuilder.append("unionId=null");
        }
        if (!TextUtils.isEmpty(account)) {
            urlBuilder.append("&mobileNo=" + account);
        } else {
            urlBuilder.append("&mobileNo=null");
        }
        final String token = mUserInfoService.getUserInfo().getToken();
        final String sign = MD5Util.getMD5(urlBuilder.toString());

        return Observable.create(new ObservableOnSubscribe<DefaultEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<DefaultEntity> emitter) throws Exception {
                ServiceFactory.getUserService().bindWechat(unionId, token, authCode, 1, sign, null, new ISDKCallBack() {
                    @Override
                    public void onFailure(RetCodeEnum rce, String errMsg) {
                        // Only the SDK return code is kept; errMsg is not passed on.
                        emitter.tryOnError(new GlobalErrorThrowable(rce.getRetCode()));
                    }

                    @Override
                    public void onSuccess(CallResultEntity result) {
                        // The SDK result is cast, so bindWechat must report success with a
                        // DefaultEntity.
                        emitter.onNext((DefaultEntity) result);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    @Override
    public Observable<NullResponseEntity> logout() {

        // This write happens when logout() is called, whether or not anything subscribes; the
        // service calls below only run on subscription.
        DataHelper.setBooleanSF(appManager.getTopActivity(), "is_user_logout", false);
        return Observable.create(new ObservableOnSubscribe<NullResponseEntity>() {
            @Override
            public void subscribe(ObservableEmitter<NullResponseEntity> emitter) throws Exception {
                // Logs the user out locally, reloads unread messages and deletes messages for the
                // token, then completes without emitting any item.
                mUserInfoService.logoutUser();
                messageService.loadUnreadMessages();
                messageService.deleteMessage(mUserInfoService.getUserInfo().getToken());
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<UserLoginEntity> login(final String account) {
        // The login signature is the MD5 hash of a fixed prefix followed by the account, computed
        // once per login call.
        String sign = "sign=SIGN_SECRET_PLACEHOLDER" + account;
        final String sign1 = MD5Util.getMD5(sign);
        return Observable.create(new ObservableOnSubscribe<UserLoginEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<UserLoginEntity> emitter) throws Exception {
                // Sends the device UUID taken from the top activity and the platform name android
                // along with the signature.
                userLoginBl.loginByPhoneNum(account, UuidHelper.getUuid(appManager.getTopActivity()),
                        null, "android", sign1,
                        new Callback<UserLoginEntity>() {
                            @Override
                            public void onSuccess(Response<UserLoginEntity> response) {
                                // When the body is present, stores it as the last user and marks
                                // that uid as logged in. If the current device has both a
                                // non-empty gateway serial and a non-empty password, it also saves
                                // that password for the serial.
                                if (response.getBody() != null) {
                                    DataHelper.saveDeviceData(appManager.getTopActivity(), "last_user",response.getBody());
                                    mUserInfoService.loginUser(appManager.getTopActivity(),response.getBody().getUid());
                                    DeviceInfo deviceInfo = deviceInfoService.getCurrentDeviceInfo();
                                    if (deviceInfo != null) {
                                        if (deviceInfo.getGwSn() != null && !TextUtils.isEmpty(deviceInfo.getGwSn())) {
                                            if (!TextUtils.isEmpty(deviceInfo.getGwPwd())) {
                                                deviceInfoService.setDevicePwd(deviceInfo.getGwSn(), deviceInfo.getGwPwd());
                                            }
                                        }
                                    }
                                }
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
