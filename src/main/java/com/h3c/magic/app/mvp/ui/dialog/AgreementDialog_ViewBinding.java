/*
 * Assigns AgreementDialog's four TextView fields from a root view and clears them on unbind. A
 * lookup fails, naming the quoted field, if an id is absent or is not a TextView.
 */
package com.h3c.magic.app.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  @UiThread
  public AgreementDialog_ViewBinding(AgreementDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.agreement_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.agreement_tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.agreement_tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.agreement_tv_ok, "field 'mTvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeat unbind throw IllegalStateException rather than clear
    // twice.
    AgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references held by the dialog.
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mTvCancel = null;
    target.mTvOk = null;
  }
}
