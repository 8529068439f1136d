/*
 * Declares the injection surface for the admin settings screen: a builder that takes the view and
 * the app-wide component, an inject method for the activity, and a sub-interface for its two
 * pages.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.AdminSetContract;
import com.h3c.magic.login.mvp.ui.activity.AdminSetActivity;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetAdminFragment;
import com.h3c.magic.login.mvp.ui.fragment.AdminSetDeviceFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 管理员设备设置
 */
public interface AdminSetComponent {

    interface Builder {

        Builder view(AdminSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * The shown implementation throws IllegalStateException here unless both view and
         * appComponent were set.
         */
        AdminSetComponent build();
    }

    void inject(AdminSetActivity activity);

    /**
     * Injects the activity's pages with the presenter this component gave the activity.
     */
    interface FragmentComponent {
        void inject(AdminSetAdminFragment fragment);

        void inject(AdminSetDeviceFragment fragment);
    }

    FragmentComponent fragmentComponent();
}
