package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface BindUserContract$View extends IView {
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
    FragmentActivity getActivity();
}
