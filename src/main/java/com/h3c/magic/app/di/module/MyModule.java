/*
 * Builds a WaitDialog hosted by the activity returned from the injected MyContract.View.
 */
package com.h3c.magic.app.di.module;

import com.h3c.magic.app.mvp.contract.MyContract;
import com.h3c.magic.commonres.dialog.WaitDialog;

public abstract class MyModule {

    static WaitDialog createWaitDialog(MyContract.View view){
        return new WaitDialog(view.getActivity());
    }

}
