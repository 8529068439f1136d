/*
 * Gives the check-code screen a WaitDialog built on the Activity of its CheckCodeContract.View,
 * with a new dialog on every call.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.CheckCodeContract;

/**
 * ================================================
 * Description:验证码Module
 * <p>
 * ================================================
 */
public abstract class CheckCodeModule {

    static WaitDialog provideWaitDialog(CheckCodeContract.View view) {
        return new WaitDialog(view.getActivity());
    }

}
