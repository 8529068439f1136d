/*
 * Wires BandSelectDialog's views from an inflated layout. The constructor stores the wheel in the
 * dialog's numberPicker field and routes the two buttons to cancel() and ok() through debouncing
 * listeners, which drop rapid repeat clicks. unbind() reverses this once, clearing the field and
 * both listeners; a second call throws IllegalStateException.
 */
package com.h3c.magic.router.mvp.ui.smartband.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.cityPicker.LoopView;
import com.h3c.magic.router.R;

public class BandSelectDialog_ViewBinding implements Unbinder {
  private BandSelectDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public BandSelectDialog_ViewBinding(final BandSelectDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout, so the layout must contain
    // all three views.
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.band_loopview, "field 'numberPicker'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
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
    BandSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
