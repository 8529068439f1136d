/*
 * Declares injection into RoomFragment, with a builder that needs its view and the AppComponent
 * before build.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.RoomContract;
import com.h3c.magic.app.mvp.ui.fragment.RoomFragment;
import com.jess.arms.di.component.AppComponent;

public interface RoomComponent {
    void inject(RoomFragment fragment);

    interface Builder {
        Builder withView(RoomContract.View view);
        Builder withAppComponent(AppComponent appComponent);
        RoomComponent build();
    }

}
