/*
 * Declares the injector for the fragment that adds a device manually. A Builder needs the view
 * contract and AppComponent before build.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.DeviceManulContract;
import com.h3c.magic.login.mvp.ui.fragment.AddDeviceManuallyFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 手动添加设备
 */
public interface DeviceManulComponent {

    interface Builder {

        Builder view(DeviceManulContract.View view);

        Builder appComponent(AppComponent appComponent);

        DeviceManulComponent build();
    }

    void inject(AddDeviceManuallyFragment fragment);
}
