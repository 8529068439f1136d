/*
 * Pairs a door lock version Model, which reads an upgrade flag and starts an upgrade as
 * Observables per device id, with a View that shows an update dialog or updates the version, each
 * given a force-upgrade flag.
 */
package com.h3c.magic.smartdev.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import com.h3c.app.sdk.entity.door.DoorlockUpgradeFlag;
import com.h3c.magic.smartdev.mvp.model.entity.EmptyBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import io.reactivex.Observable;

public interface DoorlockVersionContract {

    interface Model extends IModel {

        Observable<DoorlockUpgradeFlag> getUpgradeFlag(String deviceId);

        Observable<EmptyBean> upgrade(String deviceId);

    }

    interface View extends IView {

        FragmentActivity getActivity();

        void updateVersion(boolean forceUpgrade);

        void showUpdateDialog(int oldVersion, boolean forceUpgrade);
    }
}
