/*
 * Declares injection into DeviceManagerActivity, with a builder that takes the screen's view and
 * the AppComponent and then builds the component.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.DeviceManagerContract;
import com.h3c.magic.app.mvp.ui.activity.DeviceManagerActivity;
import com.jess.arms.di.component.AppComponent;

public interface DeviceManagerComponent {
    void inject(DeviceManagerActivity fragment);

    interface Builder {
        Builder withView(DeviceManagerContract.View view);
        Builder withAppComponent(AppComponent appComponent);
        DeviceManagerComponent build();
    }
}
