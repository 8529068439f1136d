/*
 * Binds the repeater fragment's five view fields to the layout and forwards clicks on the
 * sketch-map text to showSketchMap. unbind nulls those fields and detaches that listener. Only one
 * view gets a listener, so only that view is kept here.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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

public class V4GuideRepeaterFragment_ViewBinding implements Unbinder {
  private V4GuideRepeaterFragment target;

  private View sketchView;

  @UiThread
  public V4GuideRepeaterFragment_ViewBinding(final V4GuideRepeaterFragment target, View source) {
    this.target = target;

    View view;
    target.mLvWireless = Utils.findRequiredViewAsType(source, R.id.lv_repeater_wireless, "field 'mLvWireless'", ListView.class);
    target.mSrfRefresh = Utils.findRequiredViewAsType(source, R.id.srl_repeater_refresh, "field 'mSrfRefresh'", SwipeRefreshLayout.class);
    // mVDivider is a plain View, so no cast or type check is made.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_repeater_divider, "field 'mVDivider'");
    // The sketch-map view is both a field and a click target, so it is cast to TextView and also
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'mTvSketch' and method 'showSketchMap'");
    target.mTvSketch = Utils.castView(view, R.id.guide_sketch_map, "field 'mTvSketch'", TextView.class);
    sketchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSketchMap(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_repeater_canrepeater_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    V4GuideRepeaterFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvWireless = null;
    target.mSrfRefresh = null;
    target.mVDivider = null;
    target.mTvSketch = null;
    target.mTvTitle = null;

    sketchView.setOnClickListener(null);
    sketchView = null;
  }
}
