/*
 * Supplies the objects the device screen needs: two dialogs tied to the view's activity, the login
 * callback, an empty item list, a multi-type adapter, one binder per row type and a two-column
 * layout manager. Every method builds a new instance on each call. The login dialog takes the
 * callback from createDeviceLogin, which sends the entered password back into the view through
 * loginDevice.
 */
package com.h3c.magic.app.di.module;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.h3c.magic.app.mvp.contract.DeviceContract;
import com.h3c.magic.app.mvp.ui.itemview.AirCondItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.BottomItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.LockItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomCurtainItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomDefaultItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitch2ItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RoomSwitchItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterEmptyItemViewBinder;
import com.h3c.magic.app.mvp.ui.itemview.RouterItemViewBinder;
import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class DeviceModule {

    static WaitDialog createWaitDialog(DeviceContract.View view){
        return new WaitDialog(view.getActivity());
    }

    /**
     * Pairs the view's activity with the callback from createDeviceLogin, so both must be built
     * before the dialog.
     */
    static LoginDeviceDialog createLoginDeviceDialog(DeviceContract.View view, LoginDeviceDialog.IDeviceLogin login){
        return new LoginDeviceDialog(view.getActivity(), login);
    }

    static LoginDeviceDialog.IDeviceLogin createDeviceLogin(DeviceContract.View view){
        return new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String ps) {
                // The password string is passed to the view as is. Nothing here trims it or checks
                // it for being empty.
                view.loginDevice(ps);
            }
        };
    }

    /**
     * Starts empty. Nothing here links it to the adapter from createAdapter, so that is left to
     * the code that injects both.
     */
    static Items createItems() {
        return new Items();
    }

    static MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    /**
     * The binders carry no state from this module. Each call yields a new one from its no-argument
     * constructor.
     */
    static AirCondItemViewBinder createAirCondBinder() {
        return new AirCondItemViewBinder();
    }

    static BottomItemViewBinder createBottomBinder() {
        return new BottomItemViewBinder();
    }

    static LockItemViewBinder createLockBinder() {
        return new LockItemViewBinder();
    }

    static RoomDefaultItemViewBinder createRoomDefaultBinder() {
        return new RoomDefaultItemViewBinder();
    }

    static RoomCurtainItemViewBinder createRoomCurtainBinder() {
        return new RoomCurtainItemViewBinder();
    }

    static RoomSwitch2ItemViewBinder createRoomSwitch2Binder() {
        return new RoomSwitch2ItemViewBinder();
    }

    static RoomSwitchItemViewBinder createRoomSwitchBinder() {
        return new RoomSwitchItemViewBinder();
    }

    static RouterEmptyItemViewBinder createRouterEmptyBinder() {
        return new RouterEmptyItemViewBinder();
    }

    static RouterItemViewBinder createRouterBinder() {
        return new RouterItemViewBinder();
    }

    /**
     * Two columns, top to bottom, as the room lists lay out their devices.
     */
    static StaggeredGridLayoutManager provideLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }
}
