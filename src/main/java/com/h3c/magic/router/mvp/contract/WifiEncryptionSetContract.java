package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.EmptyBean;
import com.h3c.magic.router.mvp.model.entity.WifiEncryptionInfo;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface WifiEncryptionSetContract {
    /**
     * Adds the encryption refresh callback to BaseContract.View.
     */
    interface View extends BaseContract.View {
        /**
         * update all view when entkey or enterprise key change
         *
         * @param wifiEncryptionInfo Security encryption Key and wpa encryption type
         */
        void onUpdateAllView(WifiEncryptionInfo wifiEncryptionInfo);
    }

    /**
     * Per its notes, saveEncryption only changes memory. getEncryptionInfo returns an Observable, so
     * nothing is read until subscription.
     */
    interface Model extends IModel {

        /**
         * save data into memory
         * @param state data to saved
         * @return Observable
         */
        Observable<EmptyBean> saveEncryption(WifiEncryptionInfo.WifiEncryptionState state);

        /**
         * get encryption info from service
         *
         * @return wifi encryption info
         */
        Observable<WifiEncryptionInfo> getEncryptionInfo();

    }
}
