/*
 * Contract for the Wi-Fi settings screen. The Model reads the UI capability and the communication
 * version synchronously, and the SSID and advanced info through RxJava Observables. It saves SSID
 * info in three ways, and radio info apart from them. The View sets support and mode for the 2.4
 * GHz (24) and 5 GHz (50) bands, support and state for the 2in1 option, the hidden flag of each,
 * and takes success callbacks.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterWifiSSIDInfo;
import com.h3c.magic.router.mvp.model.entity.WifiAdvanceInfo;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * ================================================
 * WIFI设置
 * ================================================
 */
public class WifiSetContract {

    /**
     * The save calls emit the RouterWifiSSIDInfo that was sent rather than an EmptyBean, so callers
     * receive a config object after saving.
     */
    public interface Model extends IModel {

        WifiSetUiCapability getUiCapability();

        Observable<RouterWifiSSIDInfo> getSsidInfo();

        /**
         * Same signature as getSsidInfo; only the name tells the two apart.
         */
        Observable<RouterWifiSSIDInfo> fetchSsidInfo();

        Observable<WifiAdvanceInfo> getAdvanceInfo();

        Observable<RouterWifiSSIDInfo> saveSsidInfo(RouterWifiSSIDInfo ssidInfo);

        Observable<RouterWifiSSIDInfo> saveSsidInfoEsps(RouterWifiSSIDInfo ssidInfo);

        /**
         * Takes the old hide flag and hide mode as ints along with the new info.
         */
        Observable<RouterWifiSSIDInfo> saveSsidInfoWithParams(RouterWifiSSIDInfo ssidInfo, int oldHideFlag, int oldHideMode);

        int getGwCommVersion();

        /**
         * Unlike the SSID saves, emits an EmptyBean.
         */
        Observable<EmptyBean> saveRadioInfo(WifiAdvanceInfo.WifiRadioInfo radioInfo);
    }

    public interface View extends BaseContract.View {

        void update2in1Support(boolean isSupport, boolean isOpen);

        void onRequestSuccessed();

        /**
         * curMode and interMode are both Strings; update2in1Support takes no mode.
         */
        void updateWifi50Support(boolean isSupport, String curMode, String interMode);

        void updateWifi24Support(boolean isSupport, String curMode, String interMode);

        /**
         * showHide and selected are separate flags, one for whether the option shows and one for
         * its state; the 50 and 2in1 variants take the same pair.
         */
        void updateWifiHidden24(boolean showHide, boolean selected);

        void updateWifiHidden50(boolean showHide, boolean selected);

        void updateWifiHidden2in1(boolean showHide, boolean selected);

        void onWifiSetSuccess();
    }
}
