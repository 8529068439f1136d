/*
 * Defines both sides of the account-binding screen. The view receives a success or failure
 * callback for each step (check code, bind, login) and exposes its hosting activity, while the
 * model returns an RxJava Observable for each server request: requestAuthcode, bindUser, logout
 * and login.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.DefaultEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.login.mvp.model.entity.UserLoginEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface BindUserContract {
    interface View extends IView {
        void getCheckCodeSuccess();
        void getCheckCodeFail();

        /**
         * 用户账号绑定成功
         */
        void bindSuccess();
        /**
         * 用户账号绑定失败
         */
        void bindFail();

        /**
         * 登录成功
         */
        void loginSuccess();
        /**
         * 登录失败
         */
        void loginFail();
        /**
         * Returns the activity hosting the view, for code that needs a FragmentActivity rather
         * than the view interface.
         */
        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        /**
         * 请求（重发）验证码
         */
        Observable<NullResponseEntity> requestAuthcode(String mobileNumber, int optFlag);

        /**
         * 账号绑定
         */
        Observable<DefaultEntity> bindUser(String unionId, String authCode);

        /**
         * 退出登录
         */
        Observable<NullResponseEntity> logout();

        /**
         * 手机账号登录
         */
        Observable<UserLoginEntity> login(String mobile);
    }
}
