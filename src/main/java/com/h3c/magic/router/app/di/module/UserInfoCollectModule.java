/*
 * Holds one static builder that makes a WaitDialog tied to the given view's activity.
 */
package com.h3c.magic.router.app.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.router.mvp.contract.UserInfoCollectContract;

public abstract class UserInfoCollectModule {

    static WaitDialog createWaitDialog(UserInfoCollectContract.View view) {
        return new WaitDialog(view.getActivity());
    }
}
