/*
 * Supplies the parts of a MultiTypeAdapter list: the adapter itself, an empty Items list, and
 * MarginViewBinder, SelectAccountEmptyItemViewBinder and SelectAccountItemViewBinder2 instances.
 * None of the methods takes an argument, and each call returns a new object.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.MarginViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.SelectAccountItemViewBinder2;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class DevicePermissionMgrModule {

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static Items provideList() {
        return new Items();
    }

    static MarginViewBinder provideMarginView() {
        return new MarginViewBinder();
    }

    static SelectAccountEmptyItemViewBinder provideAccountEmptyType() {
        return new SelectAccountEmptyItemViewBinder();
    }

    static SelectAccountItemViewBinder2 provideAccountItemType() {
        return new SelectAccountItemViewBinder2();
    }
}
