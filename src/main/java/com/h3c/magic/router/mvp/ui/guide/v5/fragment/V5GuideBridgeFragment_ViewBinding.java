/*
 * Binds the bridge fragment's three text views and routes clicks on the sketch-map and next views
 * to showSketchMap and goNext through debouncing listeners. The two clickable views are kept in
 * fields so unbind can detach their listeners after it clears the fragment's fields. A second
 * unbind throws.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V5GuideBridgeFragment_ViewBinding implements Unbinder {
  private V5GuideBridgeFragment target;

  private View sketchMapView;

  private View nextView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public V5GuideBridgeFragment_ViewBinding(final V5GuideBridgeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'tvSketchMap' and method 'showSketchMap'");
    target.tvSketchMap = Utils.castView(view, R.id.guide_sketch_map, "field 'tvSketchMap'", TextView.class);
    sketchMapView = view;
    // The debouncing listener ignores a further click until the main thread has handled the
    // current one, so a quick double tap calls showSketchMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSketchMap(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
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
    V5GuideBridgeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvSketchMap = null;
    target.btnNext = null;
    target.tvState = null;

    // Removing the listeners stops these views from holding the anonymous classes, which still
    // reference the fragment.
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
