/*
 * Binds V3GuideRepeaterFragment's fields to views in its layout for ButterKnife and sends
 * sketch-map clicks to showSketchMap through a debounced listener. unbind nulls those fields and
 * removes that listener, and it throws if called a second time.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V3GuideRepeaterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private V3GuideRepeaterFragment target;

  private View viewSketchMap;

  @UiThread
  public V3GuideRepeaterFragment_ViewBinding(final V3GuideRepeaterFragment target, View source) {
    this.target = target;

    View view;
    target.mLvWireless = Utils.findRequiredViewAsType(source, R.id.lv_repeater_wireless, "field 'mLvWireless'", ListView.class);
    target.mSrfRefresh = Utils.findRequiredViewAsType(source, R.id.srl_repeater_refresh, "field 'mSrfRefresh'", SwipeRefreshLayout.class);
    // mVDivider is a plain View, so no cast is needed, but a missing id still throws.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_repeater_divider, "field 'mVDivider'");
    // This view is both mTvSketch and the click target, so it is also kept in viewSketchMap for
    // unbind.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'mTvSketch' and method 'showSketchMap'");
    target.mTvSketch = Utils.castView(view, R.id.guide_sketch_map, "field 'mTvSketch'", TextView.class);
    viewSketchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSketchMap(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_repeater_canrepeater_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuideRepeaterFragment target = this.target;
    // Throws instead of nulling fields on an already unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvWireless = null;
    target.mSrfRefresh = null;
    target.mVDivider = null;
    target.mTvSketch = null;
    target.mTvTitle = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    viewSketchMap.setOnClickListener(null);
    viewSketchMap = null;
  }
}
