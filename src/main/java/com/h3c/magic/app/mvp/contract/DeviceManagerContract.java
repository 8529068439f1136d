/*
 * Contract for the device management screen. The model queries the bound devices, deletes one by
 * id or several with a token, and the view either replaces its list or removes entries from it.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.DeviceManagerEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public class DeviceManagerContract {
    public interface View extends IView {
        FragmentActivity getActivity();

        void updateDeviceList(List<DeviceManagerEntity> list);

        void deleteDeviceList(List<DeviceManagerEntity> list);
    }

    public interface Model extends IModel {
        Observable<NullResponseEntity> deleteBoundDevice(String deviceId);

        Observable<List<BindedDeviceInfo>> queryBindedDeviceList();

        /**
         * Batch delete needs a token, while the single delete above takes only the device id.
         */
        Observable<NullResponseEntity> deleteDevices(String token, final List<String> list);
    }
}
