/*
 * Declares the injector for the share settings screen. A Builder takes the view contract and
 * AppComponent, and inject fills the activity.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.ShareSetContract;
import com.h3c.magic.login.mvp.ui.activity.ShareSetActivity;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetAcceptDeviceFragment;
import com.h3c.magic.login.mvp.ui.fragment.ShareSetManageDeviceFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * 分享设置
 */
public interface ShareSetComponent {

    interface Builder {

        Builder view(ShareSetContract.View view);

        Builder appComponent(AppComponent appComponent);

        ShareSetComponent build();
    }

    void inject(ShareSetActivity activity);

    /**
     * Injects the accept-device and manage-device fragments from the parent component. These
     * fragments are reached through subComponent, so they need no Builder of their own.
     */
    interface SubShareSetComponent {
        void injectAcceptDevice(ShareSetAcceptDeviceFragment fragment);

        void injectManageDevice(ShareSetManageDeviceFragment fragment);
    }

    SubShareSetComponent subComponent();

}
