/*
 * Declares the injector for the room list activity. The Builder must receive the room list view
 * and AppComponent before build.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.RoomListContract;
import com.h3c.magic.login.mvp.ui.activity.RoomListActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 房间列表
 */
public interface RoomListComponent {

    interface Builder {

        Builder view(RoomListContract.View view);

        Builder appComponent(AppComponent appComponent);

        RoomListComponent build();
    }

    void inject(RoomListActivity activity);
}
