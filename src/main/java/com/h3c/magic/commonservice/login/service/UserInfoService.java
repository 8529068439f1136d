/*
 * Declares the ARouter provider for the user session: login, logout and auto-login switches, and a
 * UserInfo getter. loadDefaultLogin returns nothing and reports a UserInfo.DefaultLoginEnum
 * through Callback.
 */
package com.h3c.magic.commonservice.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.h3c.magic.commonservice.login.bean.UserInfo;

public interface UserInfoService extends IProvider {
    void initUserInfo(Context context);
    void setAutoLogin(boolean isAutoLogin);
    void logoutUser();
    void loginUser(Context context,String uuid);
    void loadDefaultLogin(Context context,Callback callback);
    public UserInfo getUserInfo();

    public interface Callback {
        void onDefaultLogin(UserInfo.DefaultLoginEnum loginEnum);
    }
}
