/*
 * Connects a MarginViewBinder.ViewHolder to its row view. The constructor finds the required
 * margin view and stores it on the holder. unbind clears that field and drops the stored holder
 * reference.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class MarginViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MarginViewBinder.ViewHolder target;

  @UiThread
  public MarginViewBinder$ViewHolder_ViewBinding(MarginViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.marginView = Utils.findRequiredView(source, R.id.view_margin, "field 'marginView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginViewBinder.ViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marginView = null;
  }
}
