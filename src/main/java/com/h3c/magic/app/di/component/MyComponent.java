/*
 * Declares injection into MyFragment, with a builder that needs its view and the AppComponent
 * before build.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.app.mvp.ui.fragment.MyFragment;
import com.jess.arms.di.component.AppComponent;

public interface MyComponent {
    void inject(MyFragment fragment);

    interface Builder {
        Builder withView(MyContract.View view);
        Builder withAppComponent(AppComponent appComponent);
        MyComponent build();
    }
}
