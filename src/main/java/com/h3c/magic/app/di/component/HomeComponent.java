/*
 * Declares injection into HomePageFragment, with a builder that needs its view and the
 * AppComponent before build.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.HomeContract;
import com.h3c.magic.app.mvp.ui.fragment.HomePageFragment;
import com.jess.arms.di.component.AppComponent;

public interface HomeComponent {
    void inject(HomePageFragment fragment);

    interface Builder {
        Builder withView(HomeContract.View view);
        Builder withAppComponent(AppComponent appComponent);
        HomeComponent build();
    }
}
