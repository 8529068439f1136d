package com.h3c.magic.router.mvp.contract;

import com.h3c.magic.router.mvp.model.entity.WifiEncryptionInfo;

/**
 * Adds the encryption refresh callback to BaseContract$View.
 */
public interface WifiEncryptionSetContract$View extends BaseContract$View {
    /**
     * update all view when entkey or enterprise key change
     *
     * @param wifiEncryptionInfo Security encryption Key and wpa encryption type
     */
    void onUpdateAllView(WifiEncryptionInfo wifiEncryptionInfo);
}
