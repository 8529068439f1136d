/*
 * Declares the injector for the fragment that scans the local network for devices. The Builder
 * takes the discovery view contract and AppComponent.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.ui.fragment.LocalDeviceScanFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 局域网扫描设备
 */
public interface LocalDeviceScanComponent {

    interface Builder {

        Builder view(LocalDeviceDiscoverContract.View view);

        Builder appComponent(AppComponent appComponent);

        LocalDeviceScanComponent build();
    }

    void inject(LocalDeviceScanFragment fragment);
}
