/*
 * Connects NetSetBridgeFragment's button and tip fields to views in its inflated layout and routes
 * taps on the bridge button to bridgeConfirm; unbind reverses this and may run only once.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class NetSetBridgeFragment_ViewBinding implements Unbinder {
  private NetSetBridgeFragment target;

  private View bridgeView;

  @UiThread
  public NetSetBridgeFragment_ViewBinding(final NetSetBridgeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the listed field and method when the view is
    // missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_bridge, "field 'mBtnConfirm' and method 'bridgeConfirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_bridge, "field 'mBtnConfirm'", Button.class);
    // The button is also kept here so unbind can remove its listener after the fragment's field is
    // cleared.
    bridgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bridgeConfirm();
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_bridge_tip, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSetBridgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mTvTips = null;

    bridgeView.setOnClickListener(null);
    bridgeView = null;
  }
}
