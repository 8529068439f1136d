/*
 * Contract for adding a device by hand: the Model logs in to a device and fetches its sync info as
 * RxJava Observables, and the View receives outcomes through callbacks such as loginSuccess,
 * loginFailed, getSyncSuccess and getSyncFail.
 */
package com.h3c.magic.app.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.app.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.app.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public class AddDevManulContract {

    /**
     * ================================================
     * Description:添加设备Contract接口类
     *
     * ================================================
     */
    public interface View extends IView {
        FragmentActivity getActivity();

        void deviceLogin(String password);

        void getRemoteDeviceSucess(String deviceId);

        void getRemoteDeviceFailed();

        void factoryDialog();

        void loginFailed(String deviceId);

        void loginFailedCtrlErr(String deviceId);

        /**
         * Carries both the device id and the device password, unlike the failure callbacks, which
         * get only the device id.
         */
        void loginSuccess(String deviceId,String devicePwd);

        void getSyncSuccess(int passwordNoticeFlag);

        void getSyncFail();
    }

    /**
     * ================================================
     * Description:添加设备Contract接口类
     *
     * ================================================
     */
    public interface Model extends IModel {
            /**
             * Needs both the account's user name and password and the device's own id and
             * password.
             */
            Observable<NullResponseEntity> login(String userName, String userPwd, String deviceId, String devicePwd);
            Observable<MapResponseEntity> getSyncInfo(String deviceId);
    }
}
