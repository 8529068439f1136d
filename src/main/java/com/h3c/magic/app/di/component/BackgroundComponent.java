/*
 * Declares the injector that fills a BackgroundActivity, and a builder that takes the activity's
 * view and the app-wide component before building it.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.BackgroundContract;
import com.h3c.magic.app.mvp.ui.activity.BackgroundActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 描述：Background 类型依赖
 */
public interface BackgroundComponent {
    void inject(BackgroundActivity activity);

    interface Builder {
        Builder setView(BackgroundContract.View view);

        Builder setAppComponent(AppComponent appComponent);

        BackgroundComponent build();

    }
}
