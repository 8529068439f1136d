/*
 * Holds the builders for the device-list screen: an adapter, three item binders, two layout
 * managers and a String read from the view. The layout managers take the view's activity as their
 * context, so they can only be built once the view can supply it; the other objects need no input.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.h3c.magic.commonres.view.MyLinearLayoutManager;
import com.h3c.magic.router.mvp.contract.DeviceListContract;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.DeviceItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.HintItemViewBinder;
import com.h3c.magic.router.mvp.ui.devicelist.itemview.SelectItemViewBinder;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class DeviceListModule {

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    static GridLayoutManager provideGridLayoutManager(DeviceListContract.View view) {
        // The second argument is the span count, so a vertical grid shows four items per row; for
        // example, nine items fill two full rows and one of a third.
        return new GridLayoutManager(view.getActivity(), 4);
    }

    static SelectItemViewBinder provideSelectItemViewBinder() {
        return new SelectItemViewBinder();
    }

    static MyLinearLayoutManager provideLinearLayoutManager(DeviceListContract.View view) {
        return new MyLinearLayoutManager(view.getActivity());
    }

    static HintItemViewBinder provideHintItemViewBinder() {
        return new HintItemViewBinder();
    }

    static DeviceItemViewBinder provideDeviceItemViewBinder() {
        return new DeviceItemViewBinder();
    }

    /**
     * The value comes straight from the view; its factory throws if this is null.
     */
    static String provideGwSn(DeviceListContract.View view) {
        return view.getGwSn();
    }

}
