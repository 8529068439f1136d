/*
 * Declares injection of BindUserActivity, with a Builder that collects a BindUserContract.View and
 * an AppComponent before build() returns the component.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.BindUserContract;
import com.h3c.magic.login.mvp.ui.activity.BindUserActivity;
import com.jess.arms.di.component.AppComponent;

public interface BindUserComponent {

    void inject(BindUserActivity activity);

    interface Builder {
        Builder view(BindUserContract.View view);

        Builder appComponent(AppComponent appComponent);

        BindUserComponent build();
    }
}
