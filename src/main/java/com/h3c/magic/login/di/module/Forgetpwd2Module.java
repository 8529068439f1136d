/*
 * Gives the UserForgetpwd2Contract screen a loading dialog, as a WaitDialog built on the view's
 * Activity, with a new one on each call.
 */
package com.h3c.magic.login.di.module;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.login.mvp.contract.UserForgetpwd2Contract;

/**
 * ================================================
 * Description:: 修改密码模块
 * ================================================
 */
public abstract class Forgetpwd2Module {

    static WaitDialog provideLoadingDialog(UserForgetpwd2Contract.View view) {
        return new WaitDialog(view.getActivity());
    }

}
