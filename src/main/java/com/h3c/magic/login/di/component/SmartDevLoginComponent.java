/*
 * Declares the injector for the direct-device password-error fragment. It reuses the same view
 * contract as the device login component, with a Builder for the view and AppComponent.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.DevicePwdErrContract;
import com.h3c.magic.login.mvp.ui.activity.SmartDevPwdErrFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 直出设备登录密码错误
 */
public interface SmartDevLoginComponent {

    interface Builder {

        Builder view(DevicePwdErrContract.View view);

        Builder appComponent(AppComponent appComponent);

        SmartDevLoginComponent build();
    }

    void inject(SmartDevPwdErrFragment fragment);
}
