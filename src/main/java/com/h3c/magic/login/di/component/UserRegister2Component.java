/*
 * Defines how the second registration activity gets injected. DaggerUserRegister2Component
 * implements it and rejects build unless both the view and the app component were set.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.UserRegister2Contract;
import com.h3c.magic.login.mvp.ui.activity.UserRegister2Activity;
import com.jess.arms.di.component.AppComponent;

public interface UserRegister2Component {

    void inject(UserRegister2Activity activity);

    interface Builder {
        Builder view(UserRegister2Contract.View view);

        Builder appComponent(AppComponent appComponent);

        UserRegister2Component build();
    }

}
