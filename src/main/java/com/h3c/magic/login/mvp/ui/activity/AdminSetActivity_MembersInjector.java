/*
 * Sets the WaitDialog field of AdminSetActivity, taking a fresh get() from the provider on each
 * injectMembers call. The static setter writes the field directly, so that field cannot be
 * private.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminSetActivity_MembersInjector implements MembersInjector<AdminSetActivity> {
  private final Provider<WaitDialog> waitDialogProvider;

  public AdminSetActivity_MembersInjector(Provider<WaitDialog> waitDialogProvider) {
    this.waitDialogProvider = waitDialogProvider;
  }

  @Override
  public void injectMembers(AdminSetActivity instance) {
    // Whether each call yields a new dialog or a shared one depends on the provider's scope.
    injectWaitDialog(instance, waitDialogProvider.get());
  }

  public static void injectWaitDialog(AdminSetActivity instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
