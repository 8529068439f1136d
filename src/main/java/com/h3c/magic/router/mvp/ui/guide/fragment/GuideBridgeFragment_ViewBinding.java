/*
 * Connects GuideBridgeFragment to its inflated layout. The constructor looks up the title,
 * sketch-map and next-button views by id, stores them in the fragment's fields and routes clicks
 * on the last two to showSketchMap and goNext; unbind reverses all of it.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GuideBridgeFragment_ViewBinding implements Unbinder {
  private GuideBridgeFragment target;

  private View sketchMapView;

  private View nextButtonView;

  @UiThread
  public GuideBridgeFragment_ViewBinding(final GuideBridgeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvTitle'", TextView.class);
    // Throws at bind time if the id is absent, with this field and method text in the message.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'tvSketchMap' and method 'showSketchMap'");
    target.tvSketchMap = Utils.castView(view, R.id.guide_sketch_map, "field 'tvSketchMap'", TextView.class);
    sketchMapView = view;
    // Debounced: further clicks are ignored until a re-enable it posts to the view has run.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideBridgeFragment target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSketchMap = null;
    target.btnNext = null;

    // The kept views are needed here because the fragment's own fields were nulled above.
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
