/*
 * Assigns the given WaitDialog to an activity's waitDialog field, which its loading methods depend
 * on.
 */
package com.h3c.magic.login.mvp.ui.base;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.mvp.IPresenter;

public final class BaseLoginActivity_MembersInjector {

    public static <P extends IPresenter> void injectWaitDialog(BaseLoginActivity<P> instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
