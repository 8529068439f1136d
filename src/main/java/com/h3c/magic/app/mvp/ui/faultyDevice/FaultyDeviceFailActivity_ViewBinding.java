/*
 * ButterKnife binding for FaultyDeviceFailActivity. The constructor finds the title TextView, the
 * reason TextView and the back button in the given view, assigns them to the activity's fields,
 * and routes back clicks to back(); unbind reverses this.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class FaultyDeviceFailActivity_ViewBinding implements Unbinder {
  private FaultyDeviceFailActivity target;

  private View backView;

  @UiThread
  public FaultyDeviceFailActivity_ViewBinding(final FaultyDeviceFailActivity target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.tvFailReason = Utils.findRequiredViewAsType(view, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    view = Utils.findRequiredView(view, R.id.header_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultyDeviceFailActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFailReason = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
