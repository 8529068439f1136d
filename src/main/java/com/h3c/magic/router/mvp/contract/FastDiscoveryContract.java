/*
 * Splits the nearby-router flow into a model that lists discovered devices and joins a Wi-Fi
 * network by SSID, and a view that asks for permission, shows an update dialog and reports connect
 * start and success.
 */
package com.h3c.magic.router.mvp.contract;

import android.content.Context;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import androidx.fragment.app.FragmentActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;
import java.util.List;

/**
 * Connecting to a router found nearby.
 */
public interface FastDiscoveryContract {

    interface View extends IView {
        FragmentActivity getActivity();
        void permissionRequest();
        void showUpdateDialog();
        void wifiStartConnect();
        void wifiConnectSuccess();
    }

    interface Model extends IModel {
        Observable<List<DeviceInfo>> getDiscoveredDevices();
        Observable<Boolean> connectWifi(Context context, String ssid);
    }
}
