/*
 * Declares the injector for DoorlockUserAddEditActivity: the Builder receives the
 * DoorlockUserAddEditContract.View and the AppComponent, and build() gives the component whose
 * inject() takes that activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserAddEditContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserAddEditActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockUserAddEditComponent {

    void inject(DoorlockUserAddEditActivity activity);

    interface Builder {

        Builder view(DoorlockUserAddEditContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockUserAddEditComponent build();
    }
}
