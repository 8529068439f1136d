/*
 * Wires the auto-update dialog's cancel and OK views to its cancel and confirm handlers, passing
 * the tapped view through. It keeps both views so unbind() can remove the listeners, and unbind()
 * may run only once.
 */
package com.h3c.magic.router.mvp.ui.guide.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class RouterAutoUpdateDialog_ViewBinding implements Unbinder {
  private RouterAutoUpdateDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public RouterAutoUpdateDialog_ViewBinding(final RouterAutoUpdateDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is not in the source view, and its description
    // string names the method binding that was missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'confirm'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws because target is already null. This binding sets no fields on the
    // dialog, so it clears target directly without a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
