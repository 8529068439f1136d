/*
 * Wires the dialog's cancel, WeChat and message rows to ShareDialog.click, and undoes that wiring
 * in unbind. Each listener is a DebouncingOnClickListener, which ignores rapid repeat clicks, so
 * one quick double tap is not handled as two shares.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View cancelView;

  private View webchatView;

  private View messageView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted text only
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.select_ll_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ll_webchat, "method 'click'");
    webchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ll__message, "method 'click'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops its reference to target, so the row views no longer hold on to
    // the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    webchatView.setOnClickListener(null);
    webchatView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
