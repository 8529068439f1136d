/*
 * Binds WifiPowerSelcetDialog: the constructor looks up the power list and attaches a debounced
 * click handler on the OK text that calls the dialog's ok method. unbind clears the field and the
 * handler, and it may run only once.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WifiPowerSelcetDialog_ViewBinding implements Unbinder {
  private WifiPowerSelcetDialog target;

  private View okView;

  @UiThread
  public WifiPowerSelcetDialog_ViewBinding(WifiPowerSelcetDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'recyclerView'", RecyclerView.class);
    View view;
    // tv_ok is only a click target, not a field, so the view is kept in okView solely so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiPowerSelcetDialog target = this.target;
    // Because target is set to null right after this check, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
