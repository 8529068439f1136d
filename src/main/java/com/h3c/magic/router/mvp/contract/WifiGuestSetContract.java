package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.commonservice.login.bean.WifiSetUiCapability;
import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiGusetInfo;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface WifiGuestSetContract {
    /**
     * Adds the guest refresh callback to BaseContract.View.
     */
    interface View extends BaseContract.View {
        /**
         * update all view when guest changed
         *
         * @param maxGuestCount max guest count
         * @param guesetInfo    modify data
         */
        void onUpdateAllView(int maxGuestCount, WifiGusetInfo guesetInfo);
    }

    /**
     * Per its notes, saveGuestInfo only changes memory. getMaxGuestCount and getUiCapability return at
     * once, while the guest info comes back as an Observable.
     */
    interface Model extends IModel {

        /**
         * save data into memory
         *
         * @param guesetInfo data to saved
         * @return Observable
         */
        Observable<EmptyBean> saveGuestInfo(WifiGusetInfo guesetInfo);

        /**
         * get guest wlan info from modify memory or service
         *
         * @return wifi guest set Info
         */
        Observable<WifiGusetInfo> getGuestInfo();

        /**
         * get max guest count from capability
         *
         * @return int guest max count
         */
        int getMaxGuestCount();

        /**
         * get ui capability for guest
         *
         * @return guest capability
         */
        WifiSetUiCapability getUiCapability();
    }
}
