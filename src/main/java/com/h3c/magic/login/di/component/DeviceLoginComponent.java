/*
 * Declares the injector for the device password-error fragment. Its Builder takes the fragment's
 * view contract and the AppComponent, and inject fills the fragment's dependencies.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.ui.activity.DevicePwdErrFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 设备登录密码错误
 */
public interface DeviceLoginComponent {

    interface Builder {

        Builder view(DevicePwdErrContract.View view);

        Builder appComponent(AppComponent appComponent);

        DeviceLoginComponent build();
    }

    void inject(DevicePwdErrFragment fragment);
}
