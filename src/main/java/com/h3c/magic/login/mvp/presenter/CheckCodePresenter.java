/*
 * Presenter behind the code-verification flows: requesting and checking codes, binding, deleting
 * or merging an account, changing the phone, logging in with a code, reading a retry count and
 * clearing a previous login. Every request except preload shares one path: the model's observable
 * gets RxUtil's transformer for the view, is bound to end at the activity's DESTROY event, and is
 * subscribed with an ErrorHandleSubscriber around errorHandler. Neither the constructor nor
 * CheckCodePresenter_Factory sets the fields; CheckCodePresenter_MembersInjector does, after
 * construction and before any request. Known return codes map to string resources read through the
 * view's activity, and other errors fall to the shared handler.
 */
package com.h3c.magic.login.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.app.sdk.service.RetCodeEnum;
import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.CheckCodeContract;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CheckCodePresenter extends BasePresenter<CheckCodeContract.Model, CheckCodeContract.View> {

    /**
     * Handed to every ErrorHandleSubscriber; null until injectErrorHandler runs on this instance.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    Application application;

    /**
     * 构造函数
     *
     * @param model
     * @param rootView
     */
    public CheckCodePresenter(CheckCodeContract.Model model,
                              CheckCodeContract.View rootView) {
        super(model, rootView);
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
                        // Non-empty server text is shown as is, empty text goes to the shared
                        // handler, and getCheckCodeFail follows either way.
                        GlobalErrorThrowable e = (GlobalErrorThrowable) t;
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
     * 校验验证码
     */
    public void validateCheckCode(String uid, String code){
        mModel.validateCheckCode(uid, code)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<DefaultEntity>(errorHandler) {
                    @Override
                    public void onNext(@NonNull DefaultEntity response) {
                        mRootView.validateCheckCodeSuccess();
                    }
                    @Override
                    public void onError(@NonNull Throwable t) {
                        // A RET_30002 code shows the bind-failed string instead of the handler's
                        // default text; the return keeps validateCheckCodeFail from being called a
                        // second time below.
                        if(t instanceof GlobalErrorThrowable &&
                                ((GlobalErrorThrowable) t).retCode == RetCodeEnum.RET_30002.getRetCode()) {
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.login_bind_failed));
                                mRootView.validateCheckCodeFail();
                                return;
                        } else {
                            super.onError(t);
                        }
                        // Reached only by errors other than RET_30002.
                        mRootView.validateCheckCodeFail();
                    }
                });
    }

    /**
     * 绑定账号
     * @param uid
     * @param checkCode
     */
    public void bindAccount(String uid, String checkCode) {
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
                        if(t instanceof GlobalErrorThrowable){
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            // For example, a retCode equal to RET_60001's code shows
                            // commonsdk_retcode_60001 and RET_60007 shows its own string; any
                            // other code, or a throwable that is not a GlobalErrorThrowable, goes
                            // to the shared handler, and bindFail runs in every case.
                            if(retCode == RetCodeEnum.RET_60001.getRetCode()){
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.commonsdk_retcode_60001));
                            } else if(retCode == RetCodeEnum.RET_60007.getRetCode()){
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.commonsdk_retcode_60007));
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                        mRootView.bindFail();
                    }
                });
    }

    /**
     * 删除账号功能
     * @param uid
     * @param checkCode
     */
    public void deleteAccount(String uid, String checkCode) {
        mModel.deleteAccount(uid, checkCode)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity response) {
                        mRootView.delAccountSuccess();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Delete errors never reach a view failure callback; only the two codes
                        // below lead to a logout, and every other error is just reported by the
                        // shared handler.
                        if(t instanceof GlobalErrorThrowable){
                            int retCode = ((GlobalErrorThrowable) t).retCode;
                            //用户不存在
                            if(retCode == RetCodeEnum.RET_30001.getRetCode()){
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.login_user_logout_not_exist));
                                mRootView.logout("isAccountDel", true);
                            } else if (retCode == RetCodeEnum.RET_10002.getRetCode()){
                                // Here the logout with "isUserLogout" comes before the message, so
                                // getActivity must still return the activity after logout has been
                                // called.
                                mRootView.logout("isUserLogout",true);
                                mRootView.showMessage(mRootView.getActivity().getString(R.string.commonsdk_retcode_10002));
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 登录
     */
    public void loginWithCheckCode(String uid, String checkCode){
        mModel.login(uid, checkCode)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(errorHandler) {
                    @Override
                    public void onNext(UserLoginEntity response) {
                            // Any emitted entity counts as a successful login; its contents are
                            // not read.
                            mRootView.loginSuccess();
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Login errors are only reported by the shared handler; the view gets no
                        // failure callback here.
                        super.onError(t);
                    }
                });
    }

    /**
     * 注销上次登录状态，结果不处理
     */
    @SuppressLint("CheckResult")
    public void preload() {
        // Runs on an io thread with main-thread delivery, an empty success consumer and no
        // lifecycle binding, so its result is ignored.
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
     * 验证验证码
     * @param code
     */
    public void verifyCheckCode(String uid, String code, int type) {
        mModel.queryMapResponse(uid, code, type)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<MapResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(MapResponseEntity response) {
                        Map map = response.getMap();
                        // The raw map is read with a cast, so "isValid" is expected to hold a
                        // Boolean that the if then unboxes.
                        Boolean isValid = (Boolean) map.get("isValid");
                        if(isValid){
                            mRootView.validateCheckCodeSuccess();
                        } else {
                            // A false result only shows a toast; validateCheckCodeFail is not
                            // called on this path, unlike on a request error.
                            ArmsUtils.makeText(mRootView.getActivity(), mRootView.getActivity().getResources().getString(R.string.login_authcode_error));
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.validateCheckCodeFail();
                    }
                });
    }

    /**
     * 更换账号
     * @param uid
     */
    public void modifyAccount(String uid) {
        // With no onError override, merge errors are only reported by the shared handler; success
        // here and in modifyAccountInfo both end in modifyAccountSuccess.
        mModel.mergeUser(uid)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity response) {
                        mRootView.modifyAccountSuccess();
                    }
                });
    }

    public void modifyAccountInfo(String uid) {
        // Same flow as modifyAccount, but through the model's modifyPhone request.
        mModel.modifyPhone(uid)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity response) {
                        mRootView.modifyAccountSuccess();
                    }
                });
    }

    public void checkModifyType(String uid) {
        // The count from getRetryCount goes straight to showModifyDialog; errors are left to the
        // shared handler.
        mModel.getRetryCount(uid)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer retryCount) {
                        mRootView.showModifyDialog(retryCount);
                    }
                });
    }
}
