/*
 * Assigns the loading dialog into the fragment's package-visible field, which showLoading and
 * hideLoading use.
 */
package com.h3c.magic.login.mvp.ui.activity;

import com.h3c.magic.commonres.dialog.WaitDialog;

public final class SmartDevPwdErrFragment_MembersInjector {
	public static void injectLoadingDialog(SmartDevPwdErrFragment instance, WaitDialog loadingDialog) {
		instance.loadingDialog = loadingDialog;
	}
}
