/*
 * Binds WifiPowerSelectDialog2: the constructor looks up the channel wheel picker and sends
 * debounced taps on the OK text to the dialog's ok method. unbind releases both and may run only
 * once.
 */
package com.h3c.magic.router.mvp.ui.wifiset.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.cityPicker.LoopView;
import com.h3c.magic.router.R;

public class WifiPowerSelectDialog2_ViewBinding implements Unbinder {
  private WifiPowerSelectDialog2 target;

  private View okView;

  @UiThread
  public WifiPowerSelectDialog2_ViewBinding(WifiPowerSelectDialog2 target, View source) {
    this.target = target;

    // Throws during binding if the layout has no view with this id or if that view is not a
    // LoopView.
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.channel_loopview, "field 'numberPicker'", LoopView.class);
    View view;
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
    WifiPowerSelectDialog2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;

    // Detaching the listener drops the anonymous handler's reference to the dialog.
    okView.setOnClickListener(null);
    okView = null;
  }
}
