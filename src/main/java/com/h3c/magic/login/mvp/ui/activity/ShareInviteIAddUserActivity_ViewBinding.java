/*
 * Connects the add-user layout to its activity: the phone EditText and submit TextView go into the
 * activity's fields, taps on the submit view call addSubmit(), and taps on the back icon call
 * back(). unbind() undoes each of these and may run only once.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class ShareInviteIAddUserActivity_ViewBinding implements Unbinder {
  private ShareInviteIAddUserActivity target;

  private View addSubmitView;

  private View backView;

  @UiThread
  public ShareInviteIAddUserActivity_ViewBinding(final ShareInviteIAddUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.ed_magic_account, "field 'mEtPhone'", EditText.class);
    // One lookup serves both the addSubmit field and its click handler, so the same view is cast
    // and wired.
    view = Utils.findRequiredView(source, R.id.tv_add_submit, "field 'addSubmit' and method 'addSubmit'");
    target.addSubmit = Utils.castView(view, R.id.tv_add_submit, "field 'addSubmit'", TextView.class);
    addSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not start two
    // lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_add_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInviteIAddUserActivity target = this.target;
    // Calling unbind() twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.addSubmit = null;

    addSubmitView.setOnClickListener(null);
    addSubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
