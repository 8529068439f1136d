/*
 * Runs the verification-code screen: it asks the model for a code for an address, checks a code
 * against the model, and reports each result to the view. Both requests follow one path: the
 * model's observable gets RxUtil's transformer for the view, is bound to end at the activity's
 * DESTROY event, and is subscribed with an ErrorHandleSubscriber built from errorHandler.
 * errorHandler is set by AuthcodePresenter_MembersInjector after construction and cleared in
 * onDestroy, so requests belong between those two points.
 */
package com.h3c.magic.login.mvp.presenter;

import android.text.TextUtils;

import com.h3c.magic.commonsdk.core.GlobalErrorThrowable;
import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.AuthcodeContract;
import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AuthcodePresenter extends BasePresenter<AuthcodeContract.Model, AuthcodeContract.View> {

    /**
     * Shared by each subscriber this presenter builds; it is set from outside after the
     * constructor returns, never by the constructor.
     */
    RxErrorHandler errorHandler;

    /**
     * 构造函数
     *
     * @param model
     * @param rootView
     */
    public AuthcodePresenter(AuthcodeContract.Model model,
                             AuthcodeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown; a request made after this point would hand a null handler
        // to its subscriber.
        this.errorHandler = null;
    }

    /**
     * 请求验证码
     */
    public void getAuthcode(String email, int codeType){
        // bindUntilEvent ends the stream at the activity's DESTROY event, so neither callback
        // reaches the view after it is gone.
        mModel.requestAuthcode(email, codeType)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<NullResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(NullResponseEntity responseEntity) {
                        mRootView.successGetAuthcode();
                    }
                    @Override
                    public void onError(Throwable t) {
                        GlobalErrorThrowable e = (GlobalErrorThrowable) t;
                        // A non-empty server message is shown as is; only a null or empty errMsg
                        // falls back to the shared handler's default reporting.
                        if(!TextUtils.isEmpty(e.errMsg)){
                            mRootView.showMessage(e.errMsg);
                        } else {
                            super.onError(t);
                        }
                        // Called in both branches, so the view can reset its request state
                        // whichever message was shown.
                        mRootView.failGetAuthcode();
                    }
                });
    }

    /**
     * 校验验证码：isValid 为 true 时成功，否则提示验证码错误
     */
    public void checkAuthcode(String phone, String authcode, int codeType){
        mModel.checkAuthcode(phone, authcode, codeType)
                .compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<MapResponseEntity>(errorHandler) {
                    @Override
                    public void onNext(MapResponseEntity response) {
                        // Boolean.TRUE.equals treats a missing key, a null or a non-Boolean value
                        // as invalid; for example, a map holding "isValid" -> "true" as a String
                        // takes the else branch and shows the authcode error.
                        if (Boolean.TRUE.equals(response.getMap().get("isValid"))) {
                            mRootView.successCheckAuthcode();
                        } else {
                            mRootView.showMessage(mRootView.getActivity().getString(R.string.login_authcode_error));
                            mRootView.failCheckAuthcode();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // A wrong code arrives through onNext; this path covers failed requests,
                        // which the shared handler reports before the view is told.
                        super.onError(t);
                        mRootView.failCheckAuthcode();
                    }
                });
    }
}
