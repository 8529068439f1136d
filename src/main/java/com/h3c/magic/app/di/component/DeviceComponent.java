/*
 * Declares injection into DeviceFragment and a builder that needs the fragment's view and the
 * AppComponent before build.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.app.mvp.ui.fragment.DeviceFragment;
import com.jess.arms.di.component.AppComponent;

public interface DeviceComponent {
    void inject(DeviceFragment fragment);

    interface Builder {
        Builder withView(DeviceContract.View view);
        Builder withAppComponent(AppComponent appComponent);
        DeviceComponent build();
    }
}
