/*
 * Runs the second registration step. It first asks PushAgent for a device token, then sends the
 * username, password, phone, auth code and that token to the model's register call. Both success
 * and failure of the token request lead to registration, with a null token on failure. The
 * response becomes the view's success flag, and errors go through errorHandler, which must be set
 * before register2 runs.
 */
package com.h3c.magic.login.mvp.presenter;

import android.text.TextUtils;

import com.h3c.magic.commonsdk.utils.RxUtil;
import com.h3c.magic.login.mvp.contract.UserRegister2Contract;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 注册二Presenter
 */
public class UserRegister2Presenter
        extends BasePresenter<UserRegister2Contract.Model, UserRegister2Contract.View> {

    /**
     * Set by the members injector after construction and cleared in onDestroy; each subscriber
     * takes it when the request starts.
     */
    RxErrorHandler errorHandler;

    public UserRegister2Presenter(UserRegister2Contract.Model model, UserRegister2Contract.View rootView) {
        super(model, rootView);
    }

    private void doRegister(final String username, final String password,
                            final String phone, final String authCode, final String pushToken) {

        final Observable<UserLoginEntity> observable;
        // An empty token string is sent as null, so the model sees only one form of "no token".
        if (TextUtils.isEmpty(pushToken)) {
            observable = mModel.register(username, password, phone, authCode, null);
        } else {
            observable = mModel.register(username, password, phone, authCode, pushToken);
        }

        observable.compose(RxUtil.applySchedulersWithLoading(mRootView))
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<UserLoginEntity>(errorHandler) {
                    @Override
                    public void onNext(UserLoginEntity result) {
                        // success(true) only when a non-null result carries a non-empty access
                        // token; a null result or an empty token gives success(false).
                        if (result != null) {
                            mRootView.success(!TextUtils.isEmpty(result.getAccessToken()));
                        } else {
                            mRootView.success(false);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The global handler runs before fail is called.
                        super.onError(t);
                        mRootView.fail();
                    }
                });
    }

    public void register2(final String username, final String password,
                          final String phone, final String authCode) {
        // 给PushAgent注册友盟
        PushAgent mPushAgent = PushAgent.getInstance(mRootView.getActivity());
        // 获取deviceToken
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Registration waits for this callback, so nothing is sent until push registration
                // answers.
                doRegister(username, password, phone, authCode, deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed token request still registers, without a token; both failure arguments
                // are ignored.
                doRegister(username, password, phone, authCode, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
