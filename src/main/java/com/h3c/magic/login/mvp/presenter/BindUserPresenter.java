/*
 * Presenter for binding an account: it clears a previous login, requests a verification code,
 * binds the account with that code and logs in, telling the view whether each step worked. Every
 * request except preload gets RxUtil's transformer for the view, is bound to end at the activity's
 * DESTROY event, and is subscribed with an ErrorHandleSubscriber around errorHandler, which
 * BindUserPresenter_MembersInjector sets after construction. Each failure callback runs after any
 * message is shown, so the view can reset its state last.
 */
package com.h3c.magic.login.mvp.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.login.mvp.contract.BindUserContract;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BindUserPresenter extends BasePresenter<BindUserContract.Model, BindUserContract.View> {

    /**
     * Null until the members injector sets it, so no request should be made before injection.
     */
    RxErrorHandler errorHandler;


    /**
     * 构造函数
     *
     * @param model
     * @param rootView
     */
    public BindUserPresenter(BindUserContract.Model model,
                             BindUserContract.View rootView) {
        super(model, rootView);
    }


    /**
     * 注销上次登录状态，结果不处理
     */
    @SuppressLint("CheckResult")
    public void preload() {
        // Runs on an io thread, delivers on the main thread, and passes only an empty success
        // consumer, so the result is ignored and the call is not bound to the activity lifecycle.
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
     * 获取验证码
     */
    public void getCheckCode(String uid, final int invokeType){
        mModel.requestAuthcode(uid, invokeType)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity response) {
                        mRootView.getCheckCodeSuccess();
                    }
                    @Override
                    public void onError(Throwable t) {
                        GlobalErrorThrowable e = (GlobalErrorThrowable) t;
                        // Server text is shown as is; only an empty errMsg defers to the shared
                        // handler's default reporting.
                        if(!TextUtils.isEmpty(e.errMsg)){
                            mRootView.showMessage(e.errMsg);
                        } else {
                            super.onError(t);
                        }
                        mRootView.getCheckCodeFail();
                    }
                });
    }

    /**
     * 绑定账号
     * @param uid
     * @param checkCode
     */
    public void bindAccount(final String uid, String checkCode) {
        mModel.bindUser(uid, checkCode)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<DefaultEntity>(errorHandler) {
                    @Override
                    public void onNext(DefaultEntity response) {
                        mRootView.bindSuccess();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Every bind failure is reported by the shared handler; no return code
                        // gets its own text here.
                        super.onError(t);
                        mRootView.bindFail();
                    }
                });
    }

    /**
     * 登录
     */
    public void login(String uid){
        mModel.login(uid)
            .compose(RxUtil.applySchedulersWithLoading(mRootView))
            .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
            .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(errorHandler) {
                @Override
                public void onNext(UserLoginEntity response) {
                        mRootView.loginSuccess();
                }
                @Override
                public void onError(Throwable t) {
                    //显示错误提示
                    if(t != null && t instanceof GlobalErrorThrowable) {
                        GlobalErrorThrowable e = (GlobalErrorThrowable) t;
                        //30001的errorMessage需要特殊处理
                        if(RetCodeEnum.RET_30001.getRetCode() == e.retCode && !TextUtils.isEmpty(e.errMsg)){
                            mRootView.showMessage(e.errMsg);
                        } else{
                            super.onError(t);
                        }
                    }

                    //刷新登录按钮状态
                    mRootView.loginFail();
                }
            });
    }
}
