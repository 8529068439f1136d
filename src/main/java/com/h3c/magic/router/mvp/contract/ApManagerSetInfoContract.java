/*
 * Contract between one access point's detail screen and its model. The model fetches the AP's info
 * and sends reboot, reset, LED, radio, advanced radio and rename commands, each command emitting
 * an EmptyBean. The view switches between info and error layouts and supplies the AP serial.
 */
package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.RouterAPInfo;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * One access point: its information and settings.
 */
public interface ApManagerSetInfoContract {

    interface View extends BaseContract.View {
        void changeToInfoLayout();
        /**
         * Takes the RouterAPInfo that getApInfo emits.
         */
        void updateView(RouterAPInfo apInfo);
        void changeToErrorLayout();
        String getApSn();
    }

    interface Model extends IModel {
        Observable<RouterAPInfo> getApInfo();
        Observable<EmptyBean> rebootAp();
        Observable<EmptyBean> resetAp();
        /**
         * The LED state is passed as an int whose values the model implementation defines.
         */
        Observable<EmptyBean> setLedStatus(int ledStatus);
        Observable<EmptyBean> setApRadio(boolean bLoadBalancingEnable, int FrequencyLoadPercent, int wirelessFrequency);
        Observable<EmptyBean> setApRadioAdvanced(boolean bConnectWiFiToThisAP, int targetFrequencyPreference, int frequencyPreferenceRate, int bandwidth, int sameWiFiNameRoaming);
        Observable<EmptyBean> updateApName(String apName);
    }
}
