/*
 * Connects the dialog's layout to its fields and click handler. The constructor finds the two text
 * views and the OK button in the source view, stores them on the dialog, and routes button taps to
 * confirm(). unbind() clears all of it, and may run only once.
 */
package com.h3c.magic.router.mvp.ui.guide.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GuideWifiSuccessDialog_ViewBinding implements Unbinder {
  private GuideWifiSuccessDialog target;

  /**
   * Kept so unbind can detach the listener from the OK button.
   */
  private View btnOkView;

  @UiThread
  public GuideWifiSuccessDialog_ViewBinding(final GuideWifiSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'wifiName'", TextView.class);
    target.wifiPsd = Utils.findRequiredViewAsType(source, R.id.wifi_psd, "field 'wifiPsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'confirm'");
    btnOkView = view;
    // The debouncing listener makes taps that come in quick succession call confirm() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideWifiSuccessDialog target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiName = null;
    target.wifiPsd = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
