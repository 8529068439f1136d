/*
 * ButterKnife binding for NewUserModeSetActivity. The constructor finds si_new_user_mode_set in
 * the source view and stores it in the activity's field, and unbind clears that field again.
 */
package com.h3c.magic.router.mvp.ui.whiteblack.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class NewUserModeSetActivity_ViewBinding implements Unbinder {
  private NewUserModeSetActivity target;

  @UiThread
  public NewUserModeSetActivity_ViewBinding(NewUserModeSetActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SelectItemWifi; the quoted field name appears in
    // that error.
    target.siNewUserModeSet = Utils.findRequiredViewAsType(source, R.id.si_new_user_mode_set, "field 'siNewUserModeSet'", SelectItemWifi.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserModeSetActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siNewUserModeSet = null;
  }
}
