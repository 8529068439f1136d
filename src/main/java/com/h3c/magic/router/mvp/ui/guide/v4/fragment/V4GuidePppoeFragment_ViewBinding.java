/*
 * Wires the PPPoE fragment to its layout. The constructor looks up five views, stores them in the
 * fragment's fields, and attaches click listeners that forward to onWifiEyesClick, goNext,
 * showSketchMap and goOperatorPhone. The four clicked views are also kept here so that unbind can
 * detach their listeners. The constructor and unbind form a pair.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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

public class V4GuidePppoeFragment_ViewBinding implements Unbinder {
  private V4GuidePppoeFragment target;

  private View eyeView;

  private View nextView;

  private View sketchView;

  private View operatorView;

  @UiThread
  public V4GuidePppoeFragment_ViewBinding(final V4GuidePppoeFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the layout has no view with the id or, for the typed form, when the
    // view is of another class, so a layout change surfaces at bind time.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
    target.edPppoeName = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_name, "field 'edPppoeName'", EditText.class);
    target.edPppoePsd = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_psd, "field 'edPppoePsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd' and method 'onWifiEyesClick'");
    target.ivEyePppoePsd = Utils.castView(view, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd'", ImageView.class);
    eyeView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a quick
    // double tap on next does not start two dials.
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
    // The sketch-map and operator views are only click targets and have no fragment field.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
    sketchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSketchMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pppoe_operator, "method 'goOperatorPhone'");
    operatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOperatorPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V4GuidePppoeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of on a null view later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.edPppoeName = null;
    target.edPppoePsd = null;
    target.ivEyePppoePsd = null;
    target.btnNext = null;

    eyeView.setOnClickListener(null);
    eyeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    sketchView.setOnClickListener(null);
    sketchView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
  }
}
