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
         * @param version       gateway communication version
         * @param guesetInfo    modify data
         */
        void onUpdateAllView(int version, WifiGusetInfo guesetInfo);
    }

    /**
     * Per its notes, saveGuestInfo only changes memory. getGwCommVersion and getUiCapability return at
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
         * get the router's protocol version, which decides how guest info is read and set
         *
         * @return gateway communication version
         */
        int getGwCommVersion();

        /**
         * get ui capability for guest
         *
         * @return guest capability
         */
        WifiSetUiCapability getUiCapability();
    }
}
