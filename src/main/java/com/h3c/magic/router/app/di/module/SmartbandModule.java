/*
 * Exposes the View's getGwSn() value as a String for injection.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.router.mvp.contract.SmartbandContract;

public abstract class SmartbandModule {
    static String provideGwSn(SmartbandContract.View view)  {
        return view.getGwSn();
    }

}
