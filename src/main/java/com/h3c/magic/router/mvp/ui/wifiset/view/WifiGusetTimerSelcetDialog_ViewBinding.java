/*
 * Wires a WifiGusetTimerSelcetDialog's views to its fields: the constructor looks up the time list
 * and the cancel text, and sends debounced taps on the cancel text to the dialog's ok method.
 * unbind reverses this and may run only once.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WifiGusetTimerSelcetDialog_ViewBinding implements Unbinder {
  private WifiGusetTimerSelcetDialog target;

  private View cancelView;

  @UiThread
  public WifiGusetTimerSelcetDialog_ViewBinding(WifiGusetTimerSelcetDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Butter Knife's required lookup throws if the layout lacks this id, so a renamed layout id
    // fails here at bind time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'ok'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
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
    WifiGusetTimerSelcetDialog target = this.target;
    // Because target is set to null right after this check, a second unbind call throws here
    // instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
