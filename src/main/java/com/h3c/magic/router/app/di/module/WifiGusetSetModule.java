/*
 * Provides the GwSn string by reading getGwSn from the WifiGuestSetContract.View passed in.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiGuestSetContract;

public abstract class WifiGusetSetModule {

    static String provideGwSn(WifiGuestSetContract.View view) {
        return view.getGwSn() ;
    }
}
