/*
 * Contract for the connected device page. The model supplies device info, repeater status, the
 * access users with their speed info and brand support, and clears icons or deletes users in
 * batches by MAC. The view takes the gateway serial and activity it provides, and receives online,
 * offline and forbidden lists in a single call.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the connected-device page (online and offline tabs).
 */
public interface DeviceAccessContract {
    interface View extends IView {
        String getGwSn();

        FragmentActivity getActivity();

        boolean isSupportBrandSet();

        /**
         * Any of the three lists may be null, so the view must handle each one missing on its own.
         */
        void onUpdateUserList(@Nullable List<DeviceItemBean> onlineList, @Nullable List<DeviceItemBean> offlineList,
                              @Nullable List<DeviceItemBean> forbiddenList);
    }

    interface Model extends IModel {
        DeviceInfo getDeviceInfo();

        /**
         * forceUpdate is passed through to the model, which decides what forcing means.
         */
        Observable<Integer> getRepeaterStatus(boolean forceUpdate);

        Observable<List<AccessUserInfo>> getAccessUsers();

        Observable<List<AccessUserInfo>> getAccessUserList();

        Observable<List<AccessUserSpeedInfo>> getUserSpeedInfo();

        boolean isBrandSupported();

        /**
         * Both batch operations take a list of MAC strings and emit an EmptyBean on completion.
         */
        Observable<EmptyBean> clearUserIcons(List<String> macs);

        Observable<EmptyBean> deleteAccessUsers(List<String> macs);
    }
}
