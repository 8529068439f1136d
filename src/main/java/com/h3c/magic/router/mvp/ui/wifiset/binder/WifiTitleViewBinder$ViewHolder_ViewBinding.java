/*
 * Binds the single title TextView of a WifiTitleViewBinder row and clears it on unbind, which
 * throws IllegalStateException if called a second time.
 */
package com.h3c.magic.router.mvp.ui.wifiset.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WifiTitleViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private WifiTitleViewBinder.ViewHolder target;

  @UiThread
  public WifiTitleViewBinder$ViewHolder_ViewBinding(WifiTitleViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming tvText if the layout lacks item_text or that view is not
    // a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiTitleViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
