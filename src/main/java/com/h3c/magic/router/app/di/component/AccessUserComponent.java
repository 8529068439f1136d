/*
 * Declares the injection component for AccessUserActivity. Unlike the simpler components, its
 * builder takes an AtyAttr from AccessUserContract as well as the view and AppComponent, and all
 * three are inputs available to inject.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.AccessUserContract.AtyAttr;
import com.h3c.magic.router.mvp.contract.AccessUserContract;
import com.h3c.magic.router.mvp.ui.devicelist.activity.AccessUserActivity;
import com.jess.arms.di.component.AppComponent;

public interface AccessUserComponent {
    void inject(AccessUserActivity activity);

    interface Builder {
        AccessUserComponent.Builder setAtyAttr(AccessUserContract.AtyAttr atyAttr);

        AccessUserComponent.Builder setView(AccessUserContract.View view);

        AccessUserComponent.Builder setAppComponent(AppComponent appComponent);

        AccessUserComponent build();
    }
}
