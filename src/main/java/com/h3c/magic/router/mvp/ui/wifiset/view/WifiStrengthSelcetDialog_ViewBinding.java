/*
 * Binds WifiStrengthSelcetDialog: the constructor looks up the list and title views and sends
 * debounced taps on the OK text to the dialog's ok method. unbind clears both fields and the
 * handler, and it throws if called a second time.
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

public class WifiStrengthSelcetDialog_ViewBinding implements Unbinder {
  private WifiStrengthSelcetDialog target;

  private View okView;

  @UiThread
  public WifiStrengthSelcetDialog_ViewBinding(WifiStrengthSelcetDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'recyclerView'", RecyclerView.class);
    // This is a required lookup, so a layout without tv_title as a TextView fails here, during
    // binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The OK text has no field in the dialog, so the view is kept in okView only so that unbind
    // can remove its listener.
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
    WifiStrengthSelcetDialog target = this.target;
    // Because target is set to null right after this check, a repeated unbind fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
