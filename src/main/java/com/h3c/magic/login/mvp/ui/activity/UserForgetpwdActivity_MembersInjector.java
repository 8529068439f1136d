/*
 * Assigns the loading dialog into the activity's package-visible field, which showLoading and
 * hideLoading use.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class UserForgetpwdActivity_MembersInjector {
	public static void injectLoadingDialog(UserForgetpwdActivity instance, WaitDialog loadingDialog) {
		instance.loadingDialog = loadingDialog;
	}
}
