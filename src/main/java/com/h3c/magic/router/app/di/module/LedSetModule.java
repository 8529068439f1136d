/*
 * Derives the gwSn String from a LedSetContract.View through a static method, so no module
 * instance is needed.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.LedSetContract;

public abstract class LedSetModule {

    static String provideGwSn(LedSetContract.View view){
        return view.getGwSn();
    }
}
