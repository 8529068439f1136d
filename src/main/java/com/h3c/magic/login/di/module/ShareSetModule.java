/*
 * Creates two MultiTypeAdapters, two Items lists and four item view binders, each method returning
 * a new object per call with no caching. Because paired methods back separate factories, injecting
 * both members of a pair yields two unrelated objects of the same type.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.login.mvp.ui.binder.SelectDeviceEmptyItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareAcceptItemViewBinder;
import com.h3c.magic.login.mvp.ui.binder.ShareManageItemViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class ShareSetModule {

    static SelectDeviceEmptyItemViewBinder createAcceptDeviceEmptyItemViewBinder() {
        return new SelectDeviceEmptyItemViewBinder();
    }

    /**
     * A second, separate creator of the same binder type, so each caller receives its own
     * instance.
     */
    static SelectDeviceEmptyItemViewBinder createManageDeviceEmptyItemViewBinder() {
        return new SelectDeviceEmptyItemViewBinder();
    }

    static MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    static MultiTypeAdapter createDeviceAdapter() { return new MultiTypeAdapter(); }

    static Items createItems() {
        return new Items();
    }

    static Items createDeviceItems() {
        return new Items();
    }

    static ShareAcceptItemViewBinder createShareAcceptItemViewBinder() {
        return new ShareAcceptItemViewBinder();
    }

    static ShareManageItemViewBinder createShareManageItemViewBinder() {
        return new ShareManageItemViewBinder();
    }

}
