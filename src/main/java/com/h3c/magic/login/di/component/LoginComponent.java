/*
 * Declares the injector for the user login activity. A Builder supplies the login view contract
 * and AppComponent, and inject fills the activity.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.UserLoginContract;
import com.h3c.magic.login.mvp.ui.activity.UserLoginActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 登录
 */
public interface LoginComponent {

    interface Builder {

        Builder view(UserLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }

    void inject(UserLoginActivity activity);
}
