/*
 * Declares the injector that fills an AdvancedSetActivity, and a builder contract that needs its
 * view and the app-wide component before build.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.AdvancedSetContract;
import com.h3c.magic.router.mvp.ui.advancedset.activity.AdvancedSetActivity;
import com.jess.arms.di.component.AppComponent;

public interface AdvancedSetComponent {

    void inject(AdvancedSetActivity activity);

    interface Builder {
        AdvancedSetComponent.Builder view(AdvancedSetContract.View view);

        AdvancedSetComponent.Builder appComponent(AppComponent appComponent);

        AdvancedSetComponent build();
    }
}
