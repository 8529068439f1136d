/*
 * Wires V4GuideBridgeFragment's views to its fields and click handlers. The constructor looks up
 * the sketch-map text, the next button and the state text in the inflated layout. It routes clicks
 * on the first two to showSketchMap and goNext through debouncing listeners. unbind reverses this
 * once, clearing the fragment's fields and those listeners.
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

public class V4GuideBridgeFragment_ViewBinding implements Unbinder {
  private V4GuideBridgeFragment target;

  private View sketchMapView;

  private View nextButtonView;

  @UiThread
  public V4GuideBridgeFragment_ViewBinding(final V4GuideBridgeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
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
    V4GuideBridgeFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSketchMap = null;
    target.btnNext = null;
    target.tvState = null;

    // The listeners are removed from the kept views so those views no longer reach the fragment.
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
