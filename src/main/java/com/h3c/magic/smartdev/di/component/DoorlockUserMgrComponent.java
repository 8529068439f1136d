/*
 * Injector contract for the door-lock user management activity: Builder gathers its View and the
 * shared AppComponent, build() makes the component, and the inject method then fills the activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockUserMgrContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockUserMgrActivity;
import com.jess.arms.di.component.AppComponent;

public interface DoorlockUserMgrComponent {

    void injectDoorlockUserMgrActivity(DoorlockUserMgrActivity activity);

    interface Builder {

        Builder view(DoorlockUserMgrContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockUserMgrComponent build();
    }
}
