/*
 * Screen for logging into a device after a password error. The model logs in locally with serial
 * number, password and LAN IP, and reads the password sync flag. The view shows the device name,
 * an error message by type or the default message, and login success or failure.
 */
package com.h3c.magic.login.mvp.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DevicePwdErrContract {
    interface View extends IView {
        /**
         * 清除错误提示（默认提示语）
         */
        void resetErrorState();

        /**
         * 按错误类型显示提示语
         */
        void showErrorType(int errorType);

        /**
         * 显示标题（设备名）
         */
        void showTitle(String message);

        void loginSuccess();

        void loginFail();

        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        /**
         * 本地登录设备接口
         */
        Observable<NullResponseEntity> loginDevice(final Context context, final String sn, final String password, final String lanIp);

        /**
         * 获取密码同步标志
         */
        Observable<Integer> getDeviceSyncFlag(final String sn, final String lanIp);
    }
}
