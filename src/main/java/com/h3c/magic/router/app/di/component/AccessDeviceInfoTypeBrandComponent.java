/*
 * Declares the injection component for AccessDeviceInfoTypeBrandActivity. Its builder needs the
 * contract's view and the shared AppComponent before build(), and inject then supplies the
 * activity's dependencies.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.AccessDeviceInfoTypeBrandContract;
import com.h3c.magic.router.mvp.ui.mainpage.activity.AccessDeviceInfoTypeBrandActivity;
import com.jess.arms.di.component.AppComponent;

public interface AccessDeviceInfoTypeBrandComponent {
    void inject(AccessDeviceInfoTypeBrandActivity activity);

    interface Builder {
        AccessDeviceInfoTypeBrandComponent.Builder setView(AccessDeviceInfoTypeBrandContract.View view);

        AccessDeviceInfoTypeBrandComponent.Builder setAppComponent(AppComponent appComponent);

        AccessDeviceInfoTypeBrandComponent build();
    }
}
