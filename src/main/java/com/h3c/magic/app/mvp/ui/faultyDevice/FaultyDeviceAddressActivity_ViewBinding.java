/*
 * Binds the address form's title, region label and three text fields into the activity, and sends
 * taps on back and submit to its onClick(View). The constructor throws an IllegalStateException
 * naming the field if a required id is missing from source. unbind() nulls those fields, detaches
 * both listeners, and throws if called a second time.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class FaultyDeviceAddressActivity_ViewBinding implements Unbinder {
  private FaultyDeviceAddressActivity target;

  /**
   * Kept only so unbind() can clear their click listeners, since neither view is stored on the
   * activity.
   */
  private View headerBackView, submitView;

  @UiThread
  public FaultyDeviceAddressActivity_ViewBinding(FaultyDeviceAddressActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.mTvAddSelect = Utils.findRequiredViewAsType(source, R.id.tv_add_select, "field 'mTvAddSelect'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_replace_user_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_replace_user_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_replace_address_detail, "field 'mEtAddressDetail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    headerBackView = view;
    // Both listeners debounce clicks: a repeat tap that arrives before the first has been handled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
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
    FaultyDeviceAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTvAddSelect = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mEtAddressDetail = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
