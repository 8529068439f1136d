/*
 * Declares the injector for DoorlockAddSucActivity: its Builder is given the
 * DoorlockAddSucContract.View and the AppComponent, and build() returns the component used to
 * inject that activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddSucContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddSucActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockAddSucComponent {

    void inject(DoorlockAddSucActivity doorlockActivity);

    interface Builder {

        Builder view(DoorlockAddSucContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockAddSucComponent build();
    }
}
