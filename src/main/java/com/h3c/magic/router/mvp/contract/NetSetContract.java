/*
 * Contract for the internet settings screen. Through RxJava Observables the Model reads the
 * current net settings, the PPPoE status, the repeater status, the Wi-Fi state, bridge info and
 * the supported net types. It also writes net settings, the bridge mode and a bridge Wi-Fi, or
 * stops the repeater. The View switches and titles fragments by NetSetActivity.FragmentEnum, shows
 * loading for a time, and takes success and failure callbacks for the net, bridge, wireless and
 * close steps.
 */
package com.h3c.magic.router.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.h3c.magic.commonservice.login.bean.DeviceInfo;
import com.h3c.magic.router.mvp.model.entity.BridgeBean;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.NetSetInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.h3c.magic.router.mvp.ui.netset.activity.NetSetActivity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public class NetSetContract {
    /**
     * getNetSetInfo is the asynchronous read; View.getNetSetInfo is a separate synchronous
     * method.
     */
    public interface Model extends IModel {

        /**
         * 关闭无线中继
         */
        Observable<EmptyBean> stopRepeater();

        /**
         * Emits the PPPoE status as a String, the same type that View.showPppoeStatusEnded takes.
         */
        Observable<String> getPppoeStatus();

        /**
         * 获取当前上网方式
         */
        Observable<NetSetInfo> getNetSetInfo();

        /**
         * 中继状态: 2 进行中, 3 成功
         */
        Observable<Integer> getRepeaterStatus();

        Observable<EmptyBean> setBridgeMode(int mode);

        Observable<WifiAdvanceInfo.WifiStateInfo> getWifiState();

        Observable<BridgeBean> getBridgeInfo();

        /**
         * Emits a list of NetTypeEnum values, the type that View.updateSupportsNets takes.
         */
        Observable<List<NetSetInfo.NetTypeEnum>> getNetTypes();

        int getGwCommVersion();

        /**
         * Takes a whole NetSetInfo, the same type that getNetSetInfo emits.
         */
        Observable<EmptyBean> setNetSetInfo(NetSetInfo netSetInfo);

        DeviceInfo getDeviceInfo();

        /**
         * Takes BridgeBean.WifiInfo, the nested type of the BridgeBean that getBridgeInfo emits.
         */
        Observable<EmptyBean> setWifiInfo(BridgeBean.WifiInfo bridgeWifiInfo);
    }

    public interface View extends IView {
        void updateTitle(NetSetActivity.FragmentEnum targetFragment);

        void switchFragment(NetSetActivity.FragmentEnum targetFragment);

        void showLoading(int time);

        void updateSupportsNets(List<NetSetInfo.NetTypeEnum> supportsNets);

        void getNetTypeSucess(NetSetInfo netSetInfo);

        void setNetSetSuccess(NetSetInfo netSetInfo);

        void showPppoeStarted(NetSetInfo netSetInfo);

        void showPppoeStatusEnded(String pppoeStatus);

        void setBridgeFail();

        void setBridgeSuccess();

        void getBridgeStatusSucess();

        void getBridgeStatusFail();

        void getWifiStatusSucess(boolean connectedToWifi, boolean connectedToInet);

        void getWirelessStatusSucess(BridgeBean bridgeInfo);

        void getWirelessStatusFail();

        void showWirelessFailTip(String errorMsg);

        void setWirelessFail();

        void setWirelessSucess();

        /**
         * Unlike setWirelessSucess, takes a long resSendTime, as closeBridgeSuccess does.
         */
        void setWirelessSucessEsps(long resSendTime);

        void setWirelessTimeout();

        void closeBridgeSuccess(long resSendTime);

        void closeBridgeFail();

        void closeWirelessSuccess();

        void closeWirelessFail();

        void dialogDeal();

        NetSetInfo getNetSetInfo();

        FragmentActivity getActivity();

        String getGwSn();
    }
}
