/*
 * Connects V4GuideDhcpFragment's fields to its layout. The state text, the sketch-map text and the
 * next button are looked up in the inflated view. Clicks on the latter two go through debouncing
 * listeners to showSketchMap and goNext. unbind clears the fields and those listeners once, and a
 * second call throws.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V4GuideDhcpFragment_ViewBinding implements Unbinder {
  private V4GuideDhcpFragment target;

  private View sketchMapView;

  private View nextButtonView;

  @UiThread
  public V4GuideDhcpFragment_ViewBinding(final V4GuideDhcpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'tvSketchMap' and method 'showSketchMap'");
    target.tvSketchMap = Utils.castView(view, R.id.guide_sketch_map, "field 'tvSketchMap'", TextView.class);
    sketchMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSketchMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextButtonView = view;
    // This is the listener that showLinkResult replaces after a DHCP success.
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
    V4GuideDhcpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.tvSketchMap = null;
    target.btnNext = null;

    // Clearing removes whichever listener the view holds now, including one that showLinkResult
    // installed in place of this binding's.
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
