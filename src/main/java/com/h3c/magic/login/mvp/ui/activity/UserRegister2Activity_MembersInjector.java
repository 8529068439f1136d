/*
 * Fills UserRegister2Activity.loadingDialog from a Dagger provider. On each call, injectMembers
 * takes one WaitDialog from the provider and passes it to the static injectWaitDialog, which
 * writes the activity's package-visible field directly.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserRegister2Activity_MembersInjector implements MembersInjector<UserRegister2Activity> {
    private final Provider<WaitDialog> waitDialogProvider;

    public UserRegister2Activity_MembersInjector(Provider<WaitDialog> waitDialogProvider) {
        this.waitDialogProvider = waitDialogProvider;
    }

    @Override
    public void injectMembers(UserRegister2Activity instance) {
        injectWaitDialog(instance, waitDialogProvider.get());
    }

    public static void injectWaitDialog(UserRegister2Activity instance, WaitDialog waitDialog) {
        instance.loadingDialog = waitDialog;
    }

}
