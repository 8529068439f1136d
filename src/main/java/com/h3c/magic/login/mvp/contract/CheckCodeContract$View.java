package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface CheckCodeContract$View extends IView {
    void getCheckCodeSuccess();
    void getCheckCodeFail();
    void modifyAccountSuccess();
    /**
     * 用户账号绑定成功
     */
    void bindSuccess();
    /**
     * 用户账号绑定失败
     */
    void bindFail();

    void validateCheckCodeSuccess();
    void validateCheckCodeFail();
    FragmentActivity getActivity();

    /**
     * 注销账号成功
     */
    void delAccountSuccess();

    /**
     * logout
     *
     * @param clearUserInfo 是否清除用户信息
     */
    void logout(String mobileNumber, boolean clearUserInfo);

    /**
     * 更换手机号码
     */
    void showModifyDialog(int optFlag);

    /**
     * 登录成功
     */
    void loginSuccess();
}
