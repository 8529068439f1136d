/*
 * Assigns the provided WaitDialog to the activity's public waitDialog field, which showLoading and
 * hideLoading then use.
 */
package com.h3c.magic.smartdev.mvp.ui.base;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.jess.arms.mvp.IPresenter;

public final class BaseSmartdevActivity_MembersInjector {
  public static <T extends IPresenter> void injectWaitDialog(
      BaseSmartdevActivity<T> instance, WaitDialog waitDialog) {
    instance.waitDialog = waitDialog;
  }
}
