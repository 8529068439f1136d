/*
 * Runs the login screen's network calls: each public method starts one model request and turns its
 * result or error into calls on the view. Password, third-party and session-key logins end in
 * success(boolean) or fail(). Verification-code and temporary auth-code requests have their own
 * success and fail callbacks. The error handler, app manager and application are set by field
 * injection right after construction, and onDestroy clears the first two. Third-party
 * authorization goes through UMShareAPI and passes the platform's uid, openid and name back to the
 * view.
 */
package com.h3c.magic.login.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.h3c.app.sdk.entity.TempAuthCodeEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.UserLoginContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UserLoginPresenter extends BasePresenter<UserLoginContract.Model, UserLoginContract.View> {
    /**
     * Passed to each ErrorHandleSubscriber below; super.onError in those subscribers hands the
     * error to this handler as the default path.
     */
    RxErrorHandler rxErrorHandler;
    /**
     * Read only by killOtherActivities, to close every screen but the login page.
     */
    AppManager appManager;
    Application application;

    /**
     * Model and view arrive through the constructor; the other fields are filled afterward by
     * field injection, so they are not yet set while the constructor runs.
     */
    public UserLoginPresenter(UserLoginContract.Model model, UserLoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected error handler and app manager after the base teardown; the application
     * field is left as it is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
    }

    /**
     * Requests a verification code for phone, passing workType to the model unchanged. Loading is
     * shown through RxUtil's transformer, and the subscription ends at the view's DESTROY event.
     */
    public void sendCheckCode(String phone, int workType) {
        mModel.requestAuthCode(phone, workType)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(NullResponseEntity nullResponseEntity) {
                        mRootView.getCheckCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is cast to GlobalErrorThrowable. A non-empty errMsg is shown
                        // directly; otherwise the shared handler reports it.
                        GlobalErrorThrowable e = (GlobalErrorThrowable) t;
                        if (!TextUtils.isEmpty(e.errMsg)) {
                            mRootView.showMessage(e.errMsg);
                        } else {
                            super.onError(t);
                        }

                        // getCheckCodeFail runs after either branch, so the view is told of the
                        // failure even when a message was already shown.
                        mRootView.getCheckCodeFail();
                    }
                });
    }

    /**
     * A non-null response reports success(true) only when getBindGwSn() is non-empty. A null
     * response reports false.
     */
    public void login(String account, String pwd) {
        mModel.login(account, pwd)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(UserLoginEntity responseEntity) {
                        if (responseEntity != null) {
                            mRootView.success(!TextUtils.isEmpty(responseEntity.getBindGwSn()));
                        } else {
                            mRootView.success(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only a GlobalErrorThrowable with code RET_30001 and a non-empty errMsg
                        // shows that text. Other GlobalErrorThrowables go to the default handler,
                        // and any other throwable gets no message here. fail runs in every
                        // case.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable e = (GlobalErrorThrowable) t;
                            if (RetCodeEnum.RET_30001.getRetCode() == e.retCode && (!TextUtils.isEmpty(e.errMsg))) {
                                mRootView.showMessage(e.errMsg);
                            } else {
                                super.onError(t);
                            }
                        }
                        mRootView.fail();
                    }
                });
    }

    /**
     * Keeps UserLoginActivity open while every other activity is closed, then clears the last login state (logout).
     */
    @SuppressLint("CheckResult")
    public void killOtherActivities() {
        // 关闭除登录页以外的所有页面
        appManager.killAll(new Class[]{UserLoginActivity.class});

        // The logout response is ignored. This call has no loading transformer and no lifecycle
        // binding, so it does not depend on the view's lifecycle.
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NullResponseEntity>() {
                    @Override
                    public void accept(NullResponseEntity nullResponseEntity) throws Exception {

                    }
                });
    }

    /**
     * Exchanges a third-party uid and access token for a temporary auth code. Unlike the login
     * calls, it shows no loading through RxUtil and is not bound to the view's lifecycle.
     */
    public void getAuthCode(String uid, String accessToken, String type) {
        mModel.getTempAuthCode(uid, accessToken, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TempAuthCodeEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(TempAuthCodeEntity response) {
                        mRootView.getAuthCodeSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // RET_60003 maps to getAuthCodeFail. Any other code, and any throwable
                        // that is not a GlobalErrorThrowable, goes to the default handler.
                        // hideLoading then runs on every error path, while onNext does not call
                        // it.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable globalErrorThrowable = (GlobalErrorThrowable) t;
                            if (RetCodeEnum.RET_60003.getRetCode() == globalErrorThrowable.retCode) {
                                mRootView.getAuthCodeFail();
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Logs in with a third-party uid and token. onNext matches login: success(true) only when
     * getBindGwSn() is non-empty, and success(false) for an empty value or a null response.
     */
    public void loginByAuthCode(String uid, String accessToken, String type) {
        mModel.loginWithDeviceToken(uid, accessToken, type).subscribeOn(Schedulers.io())
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(UserLoginEntity responseEntity) {
                        if (responseEntity != null) {
                            mRootView.success(!TextUtils.isEmpty(responseEntity.getBindGwSn()));
                        } else {
                            mRootView.success(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike login, a throwable that is not a GlobalErrorThrowable also goes
                        // to the default handler here. fail runs after every error.
                        if (t != null && t instanceof GlobalErrorThrowable) {
                            GlobalErrorThrowable e = (GlobalErrorThrowable) t;
                            if (RetCodeEnum.RET_30001.getRetCode() == e.retCode && (!TextUtils.isEmpty(e.errMsg))) {
                                mRootView.showMessage(e.errMsg);
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }

                        mRootView.fail();
                    }
                });
    }

    /**
     * Checks that the platform's app is installed before asking UMShareAPI for user info;
     * otherwise only the soft_no_installed message is shown.
     */
    public void authorizeThirdParty(SHARE_MEDIA platform) {
        if (UMShareAPI.get(this.mRootView.getActivity()).isInstall(this.mRootView.getActivity(), platform)) {
            // The config is set before getPlatformInfo so that the request asks for authorization
            // while fetching user info.
            UMShareAPI.get(this.mRootView.getActivity()).setShareConfig(new UMShareConfig().isNeedAuthOnGetUserInfo(true));
            UMShareAPI.get(this.mRootView.getActivity())
                    .getPlatformInfo(this.mRootView.getActivity(), platform, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                            // Only a completion for the requested platform is forwarded. Values
                            // come from the map keys uid, openid and name, and Map.get yields null
                            // for any missing key.
                            if (media == platform) {
                                mRootView.getAccessTokenSuccess(data.get("uid"), data.get("openid"), data.get("name"));
                            }
                        }

                        // Errors and cancellations show the same login_authorization_fail text and
                        // call nothing else on the view.
                        @Override
                        public void onError(SHARE_MEDIA media, int action, Throwable t) {
                            mRootView
                                    .showMessage(mRootView.getActivity().getResources().getString(R.string.login_authorization_fail));
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA media, int action) {
                            mRootView
                                    .showMessage(mRootView.getActivity().getResources().getString(R.string.login_authorization_fail));
                        }
                    });
        } else {
            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.soft_no_installed));
        }
    }

    /**
     * Any response counts as success and passes true, whatever it contains. Every error goes to
     * the default handler before fail.
     */
    public void loginByToken(String token) {
        mModel.loginWithSessionKey(token)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(UserLoginEntity responseEntity) {
                        mRootView.success(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.fail();
                    }
                });
    }

    /**
     * Runs on ON_CREATE when the presenter observes a lifecycle; the body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }
}
