/*
 * Wires the user-information collection agreement screen. A Builder takes the
 * UserInfoCollectContract view and the AppComponent, build() returns the component, and its single
 * method fills in UserInfoDetailActivity.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;
import com.h3c.magic.router.mvp.ui.aboutmagic.activity.UserInfoDetailActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * @Describe 用户信息采集协议Dagger2注入组件
 */
public interface UserInfoCollectComponent {
    void injectUserInfoDetailActivity(UserInfoDetailActivity activity);

    interface Builder {
        Builder setView(UserInfoCollectContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        UserInfoCollectComponent build();
    }
}
