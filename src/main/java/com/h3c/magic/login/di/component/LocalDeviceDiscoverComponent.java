/*
 * Defines how the local device discovery activity gets injected, with a builder that takes that
 * screen's view and the app-level component before build.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.ui.activity.LocalDeviceDiscoverActivity;
import com.jess.arms.di.component.AppComponent;

public interface LocalDeviceDiscoverComponent {

    void inject(LocalDeviceDiscoverActivity activity);

    /**
     * Both setters are meant to be called before build, which returns the component used to inject
     * the activity.
     */
    interface Builder {
        Builder view(LocalDeviceDiscoverContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalDeviceDiscoverComponent build();
    }

}
