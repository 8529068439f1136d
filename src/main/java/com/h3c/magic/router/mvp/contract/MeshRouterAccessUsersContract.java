/*
 * The model reads access users, either all of them or those of one routeMac, and their speed info.
 * The view shows them as DeviceItemBean rows, so the AccessUserInfo and AccessUserSpeedInfo
 * results must be turned into those rows first.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.router.mvp.model.entity.AccessUserInfo;
import com.h3c.magic.router.mvp.model.entity.AccessUserSpeedInfo;
import com.h3c.magic.router.mvp.model.entity.uientity.DeviceItemBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract for the page listing the users of one mesh node.
 */
public interface MeshRouterAccessUsersContract {
    interface View extends IView {
        String getGwSn();

        FragmentActivity getActivity();

        boolean isSupportBrandSet();

        void onUpdateUserList(@Nullable List<DeviceItemBean> userList);
    }

    interface Model extends IModel {
        Observable<List<AccessUserInfo>> getAccessUsers();

        Observable<List<AccessUserInfo>> queryAccessUsers(String routeMac);

        int getGwCommVersion();

        boolean isBrandSupported();

        Observable<List<AccessUserSpeedInfo>> getUserSpeedInfo();
    }
}
