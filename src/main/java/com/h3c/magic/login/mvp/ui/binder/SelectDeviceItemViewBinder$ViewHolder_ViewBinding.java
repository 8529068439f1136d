/*
 * Connects a SelectDeviceItemViewBinder.ViewHolder to its row views. The constructor resolves
 * item_si and item_delete, fails fast if either is missing or has the wrong type, and routes their
 * clicks through debouncing listeners to clickItem and clickDelete. unbind clears the holder's
 * fields, detaches both listeners and drops its own view references. It may be called once only.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class SelectDeviceItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SelectDeviceItemViewBinder.ViewHolder target;

  private View itemSiView;

  private View itemDeleteView;

  @UiThread
  public SelectDeviceItemViewBinder$ViewHolder_ViewBinding(
      final SelectDeviceItemViewBinder.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_si, "field 'si' and method 'clickItem'");
    // The layout's item_si must be a SelectItemAdmin or castView throws here.
    target.si = Utils.castView(view, R.id.item_si, "field 'si'", SelectItemAdmin.class);
    // Kept locally so unbind can remove the listener even after target.si is nulled.
    itemSiView = view;
    // Debounced, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickItem(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.item_delete, "field 'tvDelete'", TextView.class);
    itemDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDelete(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceItemViewBinder.ViewHolder target = this.target;
    // A repeat call finds target already null and throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.si = null;
    target.tvDelete = null;

    itemSiView.setOnClickListener(null);
    itemSiView = null;
    itemDeleteView.setOnClickListener(null);
    itemDeleteView = null;
  }
}
