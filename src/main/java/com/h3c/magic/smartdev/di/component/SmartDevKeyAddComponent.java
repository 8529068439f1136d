/*
 * Injector contract for the key-add activity: Builder collects its SmartDevKeyAddContract.View and
 * the app-wide AppComponent, build() makes the component, and the inject method then fills the
 * activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.SmartDevKeyAddContract;
import com.h3c.magic.smartdev.mvp.ui.addnet.activity.SmartDevKeyAddActivity;
import com.jess.arms.di.component.AppComponent;

public interface SmartDevKeyAddComponent {

    void injectSmartDevKeyAddActivity(SmartDevKeyAddActivity activity);

    interface Builder {

        Builder view(SmartDevKeyAddContract.View view);

        Builder appComponent(AppComponent appComponent);

        SmartDevKeyAddComponent build();
    }
}
