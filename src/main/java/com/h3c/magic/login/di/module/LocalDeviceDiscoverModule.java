/*
 * Builds the local device discovery screen's list and dialogs from its contract view. The device
 * list, the click listener and the adapter form one chain: provideListViewAdapter takes the list
 * and listener and binds them to the view's Activity, and the listener forwards each row event
 * back to the view. A WaitDialog, a WaitLongDialog and a LoginDeviceDialog complete the set; the
 * LoginDeviceDialog's IDeviceLogin callback sends the typed password to view.deviceLogin.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.LoginDeviceDialog;
import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.commonres.dialog.WaitLongDialog;
import com.h3c.magic.login.R;
import com.h3c.magic.login.mvp.contract.LocalDeviceDiscoverContract;
import com.h3c.magic.login.mvp.model.entity.DeviceInfoEntity;
import com.h3c.magic.login.mvp.ui.adapter.DeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LocalDeviceDiscoverModule {

    static List provideList() {
        return new ArrayList<>();
    }

    /**
     * The adapter receives the list and listener exactly as given, together with the layout
     * resource login_devselect_item.
     */
    static DeviceListAdapter provideListViewAdapter(LocalDeviceDiscoverContract.View view, List list, DeviceListAdapter.DeviceClickListener listener) {
        return new DeviceListAdapter(view.getActivity(), list, R.layout.login_devselect_item, listener);
    }

    static DeviceListAdapter.DeviceClickListener provideClickListener(LocalDeviceDiscoverContract.View view) {
        // Each adapter event becomes one view call with its argument unchanged: onDeviceClick goes
        // to openDeviceWeb, onDeviceConfigClick to loginDevice, and onFastDiscoveryClick to
        // openFastDiscovery.
        return new DeviceListAdapter.DeviceClickListener() {
            @Override
            public void onDeviceClick(DeviceInfoEntity model) {
                view.openDeviceWeb(model);
            }

            @Override
            public void onDeviceConfigClick(DeviceInfoEntity model) {
                view.loginDevice(model);
            }

            @Override
            public void onFastDiscoveryClick(String sn) {
                view.openFastDiscovery(sn);
            }
        };
    }

    static WaitDialog provideWaitDialog(LocalDeviceDiscoverContract.View view) {
        return new WaitDialog(view.getActivity());
    }

    static WaitLongDialog provideWaitLongDialog(LocalDeviceDiscoverContract.View view) {
        return new WaitLongDialog();
    }

    /**
     * The password entered in the login dialog goes to deviceLogin unchanged.
     */
    static LoginDeviceDialog.IDeviceLogin provideDeviceLogin(LocalDeviceDiscoverContract.View view) {
        return new LoginDeviceDialog.IDeviceLogin() {
            @Override
            public void onLogin(String password) {
                view.deviceLogin(password);
            }
        };
    }

    /**
     * The dialog is bound to the view's Activity and to whichever IDeviceLogin callback is passed
     * in, normally the one from provideDeviceLogin.
     */
    static LoginDeviceDialog provideLoginDeviceDialog(LocalDeviceDiscoverContract.View view, LoginDeviceDialog.IDeviceLogin deviceLogin) {
        return new LoginDeviceDialog(view.getActivity(), deviceLogin);
    }
}
