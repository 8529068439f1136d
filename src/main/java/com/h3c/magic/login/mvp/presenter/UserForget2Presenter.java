/*
 * Presenter for the reset-password step: resetPassword sends the account, the new password and the
 * verification code to the model and reports the outcome to the view. The request is bound to the
 * activity DESTROY event. errorHandler, set by UserForget2Presenter_MembersInjector, handles error
 * display before the view's fail callback runs.
 */
package com.h3c.magic.login.mvp.presenter;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 重设密码 UserForget2Presenter
 * <p>
 * ================================================
 */
public class UserForget2Presenter extends BasePresenter<UserForgetpwd2Contract.Model, UserForgetpwd2Contract.View> {
    /**
     * Set after construction by UserForget2Presenter_MembersInjector and cleared in onDestroy.
     */
    RxErrorHandler errorHandler;


    public UserForget2Presenter(UserForgetpwd2Contract.Model model, UserForgetpwd2Contract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * 重设密码
     *
     * @param account
     * @param verifyCode
     * @param newPassword
     */
    public void resetPassword(final String account, String verifyCode, final String newPassword) {
        // The model takes the new password before the verification code, the reverse of this
        // method's parameter order.
        mModel.resetPassword(account, newPassword, verifyCode)
              .compose(RxUtil.applySchedulersWithLoading(mRootView))
              .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
              .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(errorHandler) {
                  @Override
                  public void onNext(UserLoginEntity response) {
                      // The returned login entity is not read; the view gets back the account and
                      // the new password it submitted.
                      mRootView.success(account, newPassword);
                  }

                  @Override
                  public void onError(Throwable t) {
                      // Default error handling runs first, then the view is told that the reset
                      // failed.
                      super.onError(t);
                      mRootView.fail();
                  }
              });
    }
}
