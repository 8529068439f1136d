/*
 * Creates a new WaitDialog on every call, bound to the activity of the given FastDiscoveryContract
 * view.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;

public abstract class FastDiscoveryModule {
    static WaitDialog provideLoadingDialog(FastDiscoveryContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
