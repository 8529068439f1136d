/*
 * Binds FaultyDeviceSucessActivity's views and clicks. The constructor looks up each required view
 * in source, assigns it to the activity's field, and attaches debounced listeners to header_right
 * and header_back that forward to onClick. unbind clears those fields and listeners and can run
 * once; a second call throws.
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

public class FaultyDeviceSucessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as cleared.
   */
  private FaultyDeviceSucessActivity target;

  /**
   * Kept only so unbind can detach the click listener from header_right.
   */
  private View viewHeaderRight;

  private View viewHeaderBack;

  @UiThread
  public FaultyDeviceSucessActivity_ViewBinding(final FaultyDeviceSucessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    // header_right is both a field and a click target, so it is fetched once as a View, cast for
    // tvEdit, and reused for the listener; a missing view makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.header_right, "field 'tvEdit'", TextView.class);
    viewHeaderRight = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tv_device_code, "field 'tvDeviceCode'", TextView.class);
    target.tvReplaceAdress = Utils.findRequiredViewAsType(source, R.id.tv_replace_adress, "field 'tvReplaceAdress'", TextView.class);
    target.tvReplaceName = Utils.findRequiredViewAsType(source, R.id.tv_replace_name, "field 'tvReplaceName'", TextView.class);
    target.tvReplacePhone = Utils.findRequiredViewAsType(source, R.id.device_replace_phone, "field 'tvReplacePhone'", TextView.class);
    target.tvReplaceState = Utils.findRequiredViewAsType(source, R.id.tv_replace_state, "field 'tvReplaceState'", TextView.class);
    // header_back has no field, only the click handler, so the view is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultyDeviceSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEdit = null;
    target.tvDeviceCode = null;
    target.tvReplaceAdress = null;
    target.tvReplaceName = null;
    target.tvReplacePhone = null;
    target.tvReplaceState = null;

    // Detaching listeners drops the anonymous listeners' reference to the activity.
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
