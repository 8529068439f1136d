/*
 * Contract for the network tools screen: the Model gives the communication version and device info
 * synchronously, and the repeating mode through an RxJava Observable. The View supplies its
 * Activity and the gateway serial, and shows the black mode switch, badges and a Bw dialog chosen
 * by isBlack.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * 网络工具界面
 * ================================================
 */
public class ToolsListContract {

    public interface Model extends IModel {
        int getGwCommVersion();

        Observable<Integer> getRepeatingMode();

        DeviceInfo getDeviceInfo();
    }

    public interface View extends IView {

        /**
         * 获取Activity实例
         *
         * @return Activity
         */
        FragmentActivity getActivity();

        String getGwSn();

        /**
         * 更新安全模式开关
         *
         * @param isOpen 是否开启
         */
        void updateBlackMode(boolean isOpen);

        /**
         * Same signature as DeviceListContract.View.onUpdateBadge.
         */
        void onUpdateBadge(int subType, int badgeNum);

        void showBwDialog(boolean isBlack);
    }
}
