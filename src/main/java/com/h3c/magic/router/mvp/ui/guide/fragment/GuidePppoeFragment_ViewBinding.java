/*
 * Connects the PPPoE fragment's fields to views in the inflated layout and wires its three click
 * handlers. unbind undoes both. Each lookup throws if the id is missing or the view has the wrong
 * type. The views that have listeners are kept so those listeners can be cleared later.
 */
package com.h3c.magic.router.mvp.ui.guide.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GuidePppoeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private GuidePppoeFragment target;

  private View eyeView;

  private View nextView;

  private View sketchMapView;

  @UiThread
  public GuidePppoeFragment_ViewBinding(final GuidePppoeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvTitle'", TextView.class);
    target.edPppoeName = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_name, "field 'edPppoeName'", EditText.class);
    target.edPppoePsd = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_psd, "field 'edPppoePsd'", EditText.class);
    // A single lookup both fills the field and attaches the eye click handler.
    view = Utils.findRequiredView(source, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd' and method 'onWifiEyesClick'");
    target.ivEyePppoePsd = Utils.castView(view, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd'", ImageView.class);
    eyeView = view;
    // The debouncing listener ignores a click that follows another one before the main loop has
    // run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiEyesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    // The sketch-map view only gets a click handler and is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
    sketchMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSketchMap(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePppoeFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edPppoeName = null;
    target.edPppoePsd = null;
    target.ivEyePppoePsd = null;
    target.btnNext = null;

    // Clearing the listeners drops the references they hold to the fragment.
    eyeView.setOnClickListener(null);
    eyeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
  }
}
