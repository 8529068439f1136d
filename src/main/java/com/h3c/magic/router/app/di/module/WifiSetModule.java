/*
 * Provides the GwSn string by reading getGwSn from the WifiSetContract.View passed in.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiSetContract;

public abstract class WifiSetModule {

    static String provideGwSn(WifiSetContract.View view) {
        return view.getGwSn() ;
    }

}
