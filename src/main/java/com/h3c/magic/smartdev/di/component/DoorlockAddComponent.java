/*
 * Declares how DoorlockAddActivity is injected: a Builder receives its DoorlockAddContract.View
 * and the AppComponent, and build() yields the component whose inject() takes the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockAddContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockAddActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockAddComponent {

    void inject(DoorlockAddActivity doorlockActivity);

    interface Builder {

        Builder view(DoorlockAddContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockAddComponent build();
    }
}
