/*
 * Binds V3GuideDhcpFragment's four TextView fields to views in its inflated layout and sends
 * debounced taps on the sketch-map and next views to showSketchMap and goNext. A missing id or
 * wrong view type throws at bind time. unbind nulls the fields, detaches both listeners and throws
 * if called again.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V3GuideDhcpFragment_ViewBinding implements Unbinder {
  private V3GuideDhcpFragment target;

  private View viewSketchMap;

  /**
   * Kept so unbind can remove whatever listener the next button holds, including the one
   * showDhcpResult installs after success.
   */
  private View viewBtnNext;

  @UiThread
  public V3GuideDhcpFragment_ViewBinding(final V3GuideDhcpFragment target, View source) {
    this.target = target;

    View view;
    target.tvDhcp = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvDhcp'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'tvSketchMap' and method 'showSketchMap'");
    target.tvSketchMap = Utils.castView(view, R.id.guide_sketch_map, "field 'tvSketchMap'", TextView.class);
    viewSketchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSketchMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    // Debouncing collapses rapid repeated taps, which keeps a quick double tap from calling goNext
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuideDhcpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDhcp = null;
    target.tvState = null;
    target.tvSketchMap = null;
    target.btnNext = null;

    viewSketchMap.setOnClickListener(null);
    viewSketchMap = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
