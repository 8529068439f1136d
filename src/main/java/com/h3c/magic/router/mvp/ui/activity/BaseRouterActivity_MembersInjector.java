/*
 * Stores the given WaitDialog into a BaseRouterActivity's public field as a single assignment,
 * with no check on either argument.
 */
package com.h3c.magic.router.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.mvp.IPresenter;

public final class BaseRouterActivity_MembersInjector {
    public static <P extends IPresenter> void injectWaitDialog(
            BaseRouterActivity<P> instance, WaitDialog waitDialog) {
        instance.waitDialog = waitDialog;
    }
}
