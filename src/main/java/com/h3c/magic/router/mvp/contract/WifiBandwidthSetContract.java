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
     * Bandwidth data source. Per its notes, saveBandwidth keeps a change in memory while
     * applyBandwidth sends it to the server. getUiCapability returns at once, and the other calls are
     * Observables.
     */
    interface Model extends IModel {
        /**
         * clean data，all in memory
         *
         * @param state  data to saved
         * @return Observable
         */
        Observable<EmptyBean> saveBandwidth(WifiModeBandwidthInfo.WifiModeBandwidthState state);

        /**
         * save modify data to server
         *
         * @param state  data to saved
         * @return Observable
         */
        Observable<EmptyBean> applyBandwidth(WifiModeBandwidthInfo.WifiModeBandwidthState state);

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
         * check if the Bandwidth read from server is supported
         * @return true if support current bandwidth; false if not
         */
        Observable<Boolean> checkBandwidthSupport();
    }
}
