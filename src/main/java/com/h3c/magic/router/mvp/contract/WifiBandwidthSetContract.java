package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiModeBandwidthInfo;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface WifiBandwidthSetContract {
    /**
     * Adds the bandwidth callbacks to the shared BaseContract.View.
     */
    interface View extends BaseContract.View {
        void set5GBandwidthSuccess();

        void onUpdateAllView(WifiModeBandwidthInfo wifiModeBandInfo);
    }

    /**
     * Bandwidth data source. setBandwidth24G and setBandwidth5G send a change to the router
     * through the 2.4G and 5G setters. getUiCapability returns at once, and the other calls are
     * Observables.
     */
    interface Model extends IModel {
        /**
         * send the 2.4G wifi mode and bandwidth to the router
         *
         * @param state  data to saved
         * @return Observable
         */
        Observable<EmptyBean> setBandwidth24G(WifiModeBandwidthInfo.WifiModeBandwidthState state);

        /**
         * send the 5G channel and country to the router
         *
         * @param state  data to saved
         * @return Observable
         */
        Observable<EmptyBean> setBandwidth5G(WifiModeBandwidthInfo.WifiModeBandwidthState state);

        /**
         * get wifi mode band capability
         *
         * @return wifi mode band ui capability
         */
        WifiSetUiCapability getUiCapability();

        /**
         * get wifi mode band info from server or memory which has query from server
         *
         * @return Observable - WifiModeBandwidthInfo
         */
        Observable<WifiModeBandwidthInfo> getBandwidthInfo();

        /**
         * read whether MLO (esps.wifi.mlo) is enabled on the router
         * @return true if MLO is enabled; false if not, or for comm versions 3 and below
         */
        Observable<Boolean> getMloEnabled();
    }
}
