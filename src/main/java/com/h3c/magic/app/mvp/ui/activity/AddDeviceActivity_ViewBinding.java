/*
 * Wires the five clickable views of the add-device layout to AddDeviceActivity.onClick and
 * detaches them again. The constructor looks up each view in source, keeps a reference to it and
 * sets a debouncing listener that forwards the tapped view, so onClick can branch on its id.
 * unbind later uses the kept references to remove every listener.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  private View backView;

  private View smView;

  private View flView;

  private View anView;

  private View lyView;

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error message. Each lookup is independent, so their order has no effect on
    // behaviour.
    view = Utils.findRequiredView(source, R.id.rl_adddevice_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adddevice_sm, "method 'onClick'");
    smView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adddevice_fl, "method 'onClick'");
    flView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adddevice_an, "method 'onClick'");
    anView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_adddevice_ly, "method 'onClick'");
    lyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A second unbind call fails fast: target is cleared on the first call, before the listeners
    // are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
    smView.setOnClickListener(null);
    smView = null;
    flView.setOnClickListener(null);
    flView = null;
    anView.setOnClickListener(null);
    anView = null;
    lyView.setOnClickListener(null);
    lyView = null;
  }
}
