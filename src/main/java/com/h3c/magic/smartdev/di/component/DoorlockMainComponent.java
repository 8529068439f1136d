/*
 * Declares the injector for DoorlockMainActivity, set up through a Builder that takes the
 * DoorlockMainContract.View and the AppComponent before build() is called.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockMainContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockMainActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockMainComponent {

    void inject(DoorlockMainActivity doorlockActivity);

    interface Builder {

        Builder view(DoorlockMainContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockMainComponent build();
    }
}
