/*
 * Declares the injector for DoorLockCreatPwdActivity: the Builder takes the
 * DoorlockCreatePwdContract.View and the AppComponent, and build() produces a component whose
 * inject() accepts that activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockCreatePwdContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorLockCreatPwdActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockCreatePwdComponent {

    void inject(DoorLockCreatPwdActivity doorlockActivity);

    interface Builder {

        Builder view(DoorlockCreatePwdContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockCreatePwdComponent build();
    }
}
