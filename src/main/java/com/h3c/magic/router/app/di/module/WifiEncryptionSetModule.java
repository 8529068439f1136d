/*
 * Holds the static provider methods for the encryption-setting screen: the GwSn string read from
 * the View, a new Items list, three view binders and a MultiTypeAdapter, each built fresh on every
 * call.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiEncryptionSetContract;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiItemViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiMethodViewBinder;
import com.h3c.magic.router.mvp.ui.wifiset.binder.WifiTitleViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public abstract class WifiEncryptionSetModule {

    /**
     * Returns whatever the View reports from getGwSn; the factory that calls this throws if the
     * value is null.
     */
    static String provideGwSn(WifiEncryptionSetContract.View view) {
        return view.getGwSn() ;
    }


    static Items provideList(){
        return new Items() ;
    }

    static WifiItemViewBinder provideWifiItemViewBinder(){
        return new WifiItemViewBinder() ;
    }

    static WifiMethodViewBinder provideWifiMethodViewBinder(){
        return new WifiMethodViewBinder() ;
    }


    static WifiTitleViewBinder provideWifiTitleViewBinder(){
        return new WifiTitleViewBinder() ;
    }


    static MultiTypeAdapter provideAdapter(){
        return new MultiTypeAdapter() ;
    }

}
