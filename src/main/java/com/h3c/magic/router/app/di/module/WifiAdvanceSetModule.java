/*
 * Reads the gwSn string from the Wi-Fi advanced settings view so that it can be injected.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.WifiAdvancedSetContract;

public abstract class WifiAdvanceSetModule {
    static String provideGwSn(WifiAdvancedSetContract.View view) {
        return view.getGwSn();
    }
}
