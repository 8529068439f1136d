/*
 * ButterKnife binding for the repeater fragment. It fills the fragment's view fields from the
 * inflated layout and forwards taps on the sketch-map view to showSketchMap. unbind clears those
 * fields and the one listener, and it throws if called twice.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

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

public class V5GuideRepeaterFragment_ViewBinding implements Unbinder {
  private V5GuideRepeaterFragment target;

  /**
   * Kept so unbind can detach the listener, since this is the only clickable view bound here.
   */
  private View viewSketchMap;

  @UiThread
  public V5GuideRepeaterFragment_ViewBinding(final V5GuideRepeaterFragment target, View source) {
    this.target = target;

    View view;
    target.mLvWireless = Utils.findRequiredViewAsType(source, R.id.lv_repeater_wireless, "field 'mLvWireless'", ListView.class);
    target.mSrfRefresh = Utils.findRequiredViewAsType(source, R.id.srl_repeater_refresh, "field 'mSrfRefresh'", SwipeRefreshLayout.class);
    // The divider needs no cast because its field is a plain View.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_repeater_divider, "field 'mVDivider'");
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'mTvSketch' and method 'showSketchMap'");
    target.mTvSketch = Utils.castView(view, R.id.guide_sketch_map, "field 'mTvSketch'", TextView.class);
    viewSketchMap = view;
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
    V5GuideRepeaterFragment target = this.target;
    // target is nulled right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvWireless = null;
    target.mSrfRefresh = null;
    target.mVDivider = null;
    target.mTvSketch = null;
    target.mTvTitle = null;

    // Removing the listener drops its reference to the fragment.
    viewSketchMap.setOnClickListener(null);
    viewSketchMap = null;
  }
}
