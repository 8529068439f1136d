/*
 * Connects the temporary-password screen's list and empty/error text to fields and routes three
 * taps. The empty/error text calls retryGetData, header_back calls back, and header_right calls
 * createTemp. unbind clears the fields and listeners and may run only once, since target is nulled
 * first.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;

public class DoorlockTempPwdActivity_ViewBinding implements Unbinder {
  private DoorlockTempPwdActivity target;

  private View viewTvEmptyOrErr;

  private View viewHeaderBack;

  private View viewHeaderRight;

  @UiThread
  public DoorlockTempPwdActivity_ViewBinding(final DoorlockTempPwdActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_doorlock_temppwd, "field 'recyclerView'", RecyclerView.class);
    // The empty/error text is found once and used both as a field and as the retry click target.
    view = Utils.findRequiredView(source, R.id.tv_doorlock_empty_or_err, "field 'mTvEmptyOrErr' and method 'retryGetData'");
    target.mTvEmptyOrErr = Utils.castView(view, R.id.tv_doorlock_empty_or_err, "field 'mTvEmptyOrErr'", TextView.class);
    viewTvEmptyOrErr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryGetData();
      }
    });
    // Back and header_right are only click targets, so they are kept just for removing their
    // listeners.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'createTemp'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createTemp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockTempPwdActivity target = this.target;
    // A second unbind finds target already null and fails here, so listeners are never detached
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvEmptyOrErr = null;

    // Detaching the listeners releases the captured activity from views that may outlive it.
    viewTvEmptyOrErr.setOnClickListener(null);
    viewTvEmptyOrErr = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
  }
}
