/*
 * Binds the DHCP fragment's state, sketch-map and next text views and routes clicks on the latter
 * two to showSketchMap and goNext through debouncing listeners. The two clickable views are kept
 * so unbind can detach their listeners after clearing the fragment's fields. A second unbind
 * throws IllegalStateException.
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

public class V5GuideDhcpFragment_ViewBinding implements Unbinder {
  private V5GuideDhcpFragment target;

  private View sketchMapView;

  private View nextView;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  @UiThread
  public V5GuideDhcpFragment_ViewBinding(final V5GuideDhcpFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if its id is missing, so a failure here stops the remaining
    // bindings and no listeners get attached.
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
    nextView = view;
    // The debouncing listener ignores a further click until the main thread has handled the
    // current one, so a quick double tap applies the configuration once.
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
    V5GuideDhcpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvState = null;
    target.tvSketchMap = null;
    target.btnNext = null;

    // Detaching the listeners ends the views' references to the anonymous classes, which capture
    // the fragment.
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
