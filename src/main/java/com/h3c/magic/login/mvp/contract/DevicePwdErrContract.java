package com.h3c.magic.login.mvp.contract;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.login.mvp.model.entity.MapResponseEntity;
import com.h3c.magic.login.mvp.model.entity.NullResponseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the device password error screen. The view shows either the lock tip with countdown
 * or the remaining attempt count.
 */
public interface DevicePwdErrContract {
    interface View extends IView {
        /**
         * 隐藏锁定提示及倒计时
         */
        void hideLockedTip();

        /**
         * 显示锁定提示及倒计时
         */
        void showLockedTip();

        /**
         * 显示剩余尝试次数
         */
        void showRemainingTimes(int times);

        /**
         * 显示密码错误
         */
        void showPwdError();

        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        /**
         * 本地登录设备接口
         */
        Observable<NullResponseEntity> verifyDevicePwd(final Context context, final String ip, final String serial, final String pwd);

        /**
         * 获取错误信息
         */
        Observable<MapResponseEntity> getErrorInfo(final String ip, final String serial);
    }
}
