/*
 * Declares the injector for the activity that sets a new password after a forgotten one. Its
 * Builder takes the view contract and AppComponent, and build returns the component that fills the
 * activity.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwd2Activity;
import com.jess.arms.di.component.AppComponent;

/**
 * 忘记密码-设置新密码输入用户帐号密码
 */
public interface UserForgetpwd2Component
{

    interface Builder
    {

        Builder view(UserForgetpwd2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        UserForgetpwd2Component build();
    }

    void inject(UserForgetpwd2Activity userForgetpwd2Activity);
}
