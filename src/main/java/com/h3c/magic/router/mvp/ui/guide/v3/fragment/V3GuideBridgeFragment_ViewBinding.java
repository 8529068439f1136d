/*
 * Connects V3GuideBridgeFragment to its inflated layout. The constructor finds four TextViews by
 * id, stores them in the fragment's fields and routes taps on the sketch-map and next views to
 * showSketchMap and goNext. unbind undoes all of this and may run only once.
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

public class V3GuideBridgeFragment_ViewBinding implements Unbinder {
  private V3GuideBridgeFragment target;

  private View viewSketchMap;

  /**
   * Kept so unbind can clear whatever listener the next button holds, including the one
   * updateBridgeState installs after success.
   */
  private View viewBtnNext;

  @UiThread
  public V3GuideBridgeFragment_ViewBinding(final V3GuideBridgeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // faulty layout fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'tvSketchMap' and method 'showSketchMap'");
    target.tvSketchMap = Utils.castView(view, R.id.guide_sketch_map, "field 'tvSketchMap'", TextView.class);
    viewSketchMap = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSketchMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext(v);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuideBridgeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSketchMap = null;
    target.btnNext = null;
    target.tvState = null;

    viewSketchMap.setOnClickListener(null);
    viewSketchMap = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
