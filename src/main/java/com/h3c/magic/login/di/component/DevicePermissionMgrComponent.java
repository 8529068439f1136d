/*
 * Declares the injector for the device permission management activity. Its Builder collects the
 * view contract and AppComponent, and build returns the component used to inject it.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.DevicePermissionMgrContract;
import com.h3c.magic.login.mvp.ui.activity.DevicePermissionMgrAty;
import com.jess.arms.di.component.AppComponent;

/**
 * 设备权限管理
 */
public interface DevicePermissionMgrComponent {

    interface Builder {

        Builder view(DevicePermissionMgrContract.View view);

        Builder appComponent(AppComponent appComponent);

        DevicePermissionMgrComponent build();
    }

    void inject(DevicePermissionMgrAty activity);
}
