/*
 * Fills AgreementActivity's four TextView fields from a root view and clears them again on unbind.
 * Each lookup requires the id to exist with the TextView type, and the quoted field name is used
 * in the failure message.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.agreement_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.agreement_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.agreement_tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.agreement_tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled, so a second unbind call fails with
    // IllegalStateException instead of silently repeating.
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mTvCancel = null;
    target.mTvOk = null;
  }
}
