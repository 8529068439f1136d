/*
 * Declares the injector for the room management activity. It is built from the view contract and
 * AppComponent through its Builder.
 */
package com.h3c.magic.login.di.component;

import com.h3c.magic.login.mvp.contract.RoomManageContract;
import com.h3c.magic.login.mvp.ui.activity.RoomManageActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * 房间管理
 */
public interface RoomManageComponent {

    interface Builder {

        Builder view(RoomManageContract.View view);

        Builder appComponent(AppComponent appComponent);

        RoomManageComponent build();
    }

    void inject(RoomManageActivity activity);
}
