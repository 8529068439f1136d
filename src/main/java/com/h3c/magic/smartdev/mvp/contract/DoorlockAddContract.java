/*
 * Declares adding a door lock: the Model fetches a join token and looks up a bound device by its
 * id, both as Observables, and the View reports a token failure, a stop, or success.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.BindedDeviceInfo;
import com.h3c.app.sdk.entity.door.DoorlockJointoken;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface DoorlockAddContract {

    interface Model extends IModel {

        Observable<DoorlockJointoken> getToken();

        Observable<BindedDeviceInfo> queryBindedDevice(String deviceId);

    }

    interface View extends IView {

        FragmentActivity getActivity();

        void getTokenFail();

        void stop();

        /**
         * Gets both the new device's id and its name.
         */
        void addSuccess(String deviceId, String deviceName);
    }
}
