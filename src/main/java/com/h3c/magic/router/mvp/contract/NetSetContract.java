package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.app.sdk.entity.router.BridgeEntity;
import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the internet connection settings screen.
 */
public class NetSetContract {
    /**
     * getNetSetInfo2 is the asynchronous read; View.getNetSetInfo is a separate synchronous
     * method.
     */
    public interface Model extends IModel {

        /**
         * 获取当前上网方式
         */
        Observable<NetSetInfo> getNetSetInfo2();

        /**
         * 设置上网方式
         *
         * @param type 上网方式类型值
         */
        Observable<EmptyBean> setNetType(int type);

        /**
         * 设置无线信息
         *
         * @param closeWifi 无线信息
         */
        Observable<EmptyBean> setWifiInfo(BridgeEntity.WifiInfo closeWifi);

        /**
         * 更参数数据
         *
         * @param netSetInfo 网络配置界面实体类
         */
        Observable<EmptyBean> saveNetSetInfo(NetSetInfo netSetInfo);

        /**
         * Emits the status as an Integer whose values are not defined here.
         */
        Observable<Integer> getNetStatus();

        /**
         * Returned synchronously with no nullability annotation.
         */
        DeviceInfo getDeviceInfo();

        /**
         * Emits the same BridgeEntity type that GuideContract.Model.getBridgeInfo uses.
         */
        Observable<BridgeEntity> getBridgeInfo();

        Observable<EmptyBean> closeBridge();
    }

    /**
     * Extends IView directly and redeclares getActivity and getGwSn.
     */
    public interface View extends IView {
        void getNetTypeSucess(NetSetInfo netSetInfo);

        void setNetSetSuccess(NetSetInfo netSetInfo);

        void setBridgeSuccess();

        /**
         * shutime is a long whose unit the signature does not give.
         */
        void closeBridgeSuccess(long shutime);

        void closeWirelessSuccess();

        void closeWirelessFail();

        void getBridgeStatusSucess();

        void getBridgeStatusFail();

        void dialogDeal();

        void setWirelessSucess();

        void setWirelessFail();

        void setWirelessTimeout();

        void getWirelessStatusSucess(BridgeEntity info);

        void getWirelessStatusFail();

        /**
         * Synchronous; returns the NetSetInfo the view currently holds.
         */
        NetSetInfo getNetSetInfo();

        /**
         * Returns void even though the name reads like a getter.
         */
        void getBridgeStatus();

        void switchFragment(NetSetActivity.FragmentEnum targetFragment);

        void updateTitle(NetSetActivity.FragmentEnum targetFragment);

        FragmentActivity getActivity();

        String getGwSn();
    }
}
