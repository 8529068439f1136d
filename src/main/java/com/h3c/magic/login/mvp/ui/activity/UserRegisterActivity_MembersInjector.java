/*
 * Fills UserRegisterActivity.loadingDialog from a Dagger provider. On each call, injectMembers
 * takes one WaitDialog from the provider and passes it to the static injectWaitDialog, which
 * writes the activity's package-visible field directly.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserRegisterActivity_MembersInjector implements MembersInjector<UserRegisterActivity> {
    private final Provider<WaitDialog> waitDialogProvider;

    public UserRegisterActivity_MembersInjector(Provider<WaitDialog> waitDialogProvider) {
        this.waitDialogProvider = waitDialogProvider;
    }

    @Override
    public void injectMembers(UserRegisterActivity instance) {
        injectWaitDialog(instance, waitDialogProvider.get());
    }

    public static void injectWaitDialog(UserRegisterActivity instance, WaitDialog waitDialog) {
        instance.loadingDialog = waitDialog;
    }

}
