/*
 * Connects the failure screen's three clickable views to its methods. The retry button calls
 * continueAdd, the back view calls back, and the header's right view calls backToMain, each
 * through a debouncing listener. It keeps each view so that unbind can remove the listeners again.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class DoorlockAddFailActivity_ViewBinding implements Unbinder {
  private DoorlockAddFailActivity activity;

  private View retryView;

  private View backView;

  private View headerRightView;

  @UiThread
  public DoorlockAddFailActivity_ViewBinding(final DoorlockAddFailActivity activity, View source) {
    this.activity = activity;

    View view;
    // If a view with this id is not in the layout, binding fails, and the error message names the
    // method it was meant to call.
    view = Utils.findRequiredView(source, R.id.addfail_btn_retry, "method 'continueAdd'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.continueAdd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'backToMain'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.backToMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind succeeds; after that the activity reference is null and any further
    // call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    // Removes every listener so that the views no longer hold the activity through their click
    // callbacks.
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
