/*
 * Injector contract for the door-lock version screen: Builder takes the screen's View plus the
 * app-wide AppComponent, build() returns the component, and injectDoorlockVersionActivity then
 * fills that activity.
 */
package com.h3c.magic.smartdev.di.component;

import com.h3c.magic.smartdev.mvp.contract.DoorlockVersionContract;
import com.h3c.magic.smartdev.mvp.ui.doorlock.activity.DoorlockVersionActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * <p>描述：版本升级页面注入器</p>
 */
public interface DoorlockVersionComponent {

    void injectDoorlockVersionActivity(DoorlockVersionActivity activity);

    interface Builder {

        Builder view(DoorlockVersionContract.View view);

        Builder appComponent(AppComponent appComponent);

        DoorlockVersionComponent build();
    }
}
