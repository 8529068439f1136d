/*
 * Declares injection for UserForgetpwdActivity and UserRegisterActivity from one component, whose
 * Builder takes an AuthcodeContract.View and an AppComponent before build() returns it.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.AuthcodeContract;
import com.h3c.magic.login.mvp.ui.activity.UserForgetpwdActivity;
import com.h3c.magic.login.mvp.ui.activity.UserRegisterActivity;
import com.jess.arms.di.component.AppComponent;

public interface AuthcodeComponent {

    void inject(UserForgetpwdActivity activity);

    void inject(UserRegisterActivity activity);

    interface Builder {
        Builder view(AuthcodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        AuthcodeComponent build();
    }
}
