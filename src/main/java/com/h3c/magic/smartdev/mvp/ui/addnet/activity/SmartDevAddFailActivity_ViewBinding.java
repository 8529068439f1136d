/*
 * Connects SmartDevAddFailActivity to its layout. The constructor looks up mTvFour and the three
 * header views and routes each click to the matching activity method. unbind detaches the
 * listeners and drops every reference. unbind may be called only once; a second call throws
 * IllegalStateException.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;

public class SmartDevAddFailActivity_ViewBinding implements Unbinder {
  private SmartDevAddFailActivity target;

  private View viewBack;

  private View viewAddKey;

  private View viewAddScan;

  @UiThread
  public SmartDevAddFailActivity_ViewBinding(final SmartDevAddFailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing, so each of these views must exist in the
    // inflated layout.
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.addfail_tv_four, "field 'mTvFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    // The debouncing listener ignores a click arriving right after another, so a quick double tap
    // does not run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right_add_key, "method 'clickKey'");
    viewAddKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickKey();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right_add_scan, "method 'clickScan'");
    viewAddScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartDevAddFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the null check.
    this.target = null;

    target.mTvFour = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddKey.setOnClickListener(null);
    viewAddKey = null;
    viewAddScan.setOnClickListener(null);
    viewAddScan = null;
  }
}
