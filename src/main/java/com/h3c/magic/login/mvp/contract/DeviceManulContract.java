/*
 * Lists what the manual device-binding screen and its model exchange. The view shows prompts,
 * errors, progress, a success screen and the list of bound devices, and offers password submission
 * and retry. The model issues per-router requests keyed by gwSn that return RxJava Observables;
 * getPasswordSyncFlag emits an Integer, while the other four emit NullResponseEntity.
 */
package com.h3c.magic.login.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonres.dialog.SelectRouterDeviceDialog;
import com.h3c.magic.commonservice.login.bean.BindedDeviceInfo;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceManulContract {
    interface View extends IView {
        FragmentActivity getActivity();


        void showNetworkError();


        void showLoginDialog(int mode);

        void showDeviceInfoFail();

        void showPwdPrompt(String userName);

        void showRouterTip(String message);

        /**
         * 绑定成功界面
         */
        void showSuccess();

        void showFactoryWarning();
        void submitDevicePassword(String password);
        /**
         * 更新设备信息列表
         */
        void updateDeviceList(List<SelectRouterDeviceDialog.Bean<BindedDeviceInfo>> bodyInfos);

        void showConnecting();

        void  showCentreConfirmDialog(String title);

        void  retryDevicePassword(String gwSn);
    }

    interface Model extends IModel {
        /**
         * ddns查询路由器状态
         */
        Observable<Integer> getPasswordSyncFlag(String gwSn);

        /**
         * 路由器绑定
         */
        Observable<NullResponseEntity> loginDevice(String socketUrl, String userId, String gwSn, String devicePwd);

        /**
         *  安全解绑
         */
        Observable<NullResponseEntity> requestAllDevices(String gwSn);
        /**
         * 恢复出厂
         */
        Observable<NullResponseEntity> requestRoomList(String gwSn);


        Observable<NullResponseEntity> requestDeviceCodes(String gwSn);
    }
}
