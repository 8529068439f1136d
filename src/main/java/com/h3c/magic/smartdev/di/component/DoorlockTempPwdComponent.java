/*
 * Declares the injector for DoorlockTempPwdActivity: a Builder takes the
 * DoorlockTempPwdContract.View and the AppComponent, and build() returns the component that
 * injects the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockTempPwdContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockTempPwdActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockTempPwdComponent {

    void inject(DoorlockTempPwdActivity doorlockActivity);

    interface Builder {

        Builder view(DoorlockTempPwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockTempPwdComponent build();
    }
}
