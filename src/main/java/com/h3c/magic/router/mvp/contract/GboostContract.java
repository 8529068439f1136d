/*
 * Contract for the game acceleration screen: the Model gives only the communication version as an
 * int, and the View, built on BaseContract.View, handles a denied permission and sets the UU
 * switch.
 */
package com.h3c.magic.router.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * ================================================
 * 游戏加速界面
 * ================================================
 */
public class GboostContract {

    public interface Model extends IModel {
        int getCommVersion();
    }

    public interface View extends BaseContract.View {
        void onPermissionDeny();
        void onUpdateUUSwitch(boolean checked);
    }
}
