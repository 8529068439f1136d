/*
 * Gathers static builders: the gwSn, the WaitDialog and the LinearLayoutManager are derived from a
 * MeshRouterAccessUsersContract.View, while the MultiTypeAdapter and DeviceAccessViewBinder need
 * no input. The class is abstract and every method is static, so it is used without an instance.
 */
package com.h3c.magic.router.app.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;
import com.h3c.magic.router.mvp.ui.access.binder.DeviceAccessViewBinder;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class MeshRouterAccessUsersModule {

    static String provideGwSn(MeshRouterAccessUsersContract.View view){
        return view.getGwSn();
    }

    static DeviceAccessViewBinder provideDeviceAccessViewBinder(){
        return new DeviceAccessViewBinder();
    }

    /**
     * Each call creates a new WaitDialog tied to the view's activity.
     */
    static WaitDialog provideWaitDialog(MeshRouterAccessUsersContract.View view){ return new WaitDialog(view.getActivity()); }

    static MultiTypeAdapter provideAdapter() {
        return new MultiTypeAdapter();
    }

    /**
     * The layout manager takes the view's activity as its context, so the view must already have
     * one.
     */
    static LinearLayoutManager provideLinearLayoutManager(MeshRouterAccessUsersContract.View view) {
        return new LinearLayoutManager(view.getActivity());
    }

}
