/*
 * Shared View base that several contracts here extend, so their screens give the host
 * FragmentActivity and the gateway serial.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public class BaseContract {
    /**
     * View接口
     */
    public interface View extends IView {
        /**
         * 获取Activity实例
         *
         * @return Activity
         */
        FragmentActivity getActivity();

        String getGwSn();
    }
}
