/*
 * Declares injection of CheckCodeActivity, with a Builder that collects a CheckCodeContract.View
 * and an AppComponent before build() returns the component.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.CheckCodeContract;
import com.h3c.magic.login.mvp.ui.activity.CheckCodeActivity;
import com.jess.arms.di.component.AppComponent;

public interface CheckCodeComponent {

    void inject(CheckCodeActivity activity);

    interface Builder {
        Builder view(CheckCodeContract.View view);

        Builder appComponent(AppComponent appComponent);

        CheckCodeComponent build();
    }
}
