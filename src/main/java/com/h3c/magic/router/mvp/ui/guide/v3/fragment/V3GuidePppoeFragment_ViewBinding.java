/*
 * Connects V3GuidePppoeFragment to its inflated layout for ButterKnife. The constructor looks up
 * each view by id, fills the fragment's fields, and attaches debounced click listeners that call
 * onWifiEyesClick, goNext and showSketchMap. unbind reverses all of this. The three clicked views
 * are also kept here, because the sketch-map view has no fragment field and removing the listeners
 * needs references after the fragment's fields are nulled.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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

public class V3GuidePppoeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to refuse a second call.
   */
  private V3GuidePppoeFragment target;

  private View viewEyePppoePsd;

  private View viewBtnNext;

  private View viewSketchMap;

  @UiThread
  public V3GuidePppoeFragment_ViewBinding(final V3GuidePppoeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has a different type, so a
    // layout that lacks one of these views fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
    target.edPppoeName = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_name, "field 'edPppoeName'", EditText.class);
    target.edPppoePsd = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_psd, "field 'edPppoePsd'", EditText.class);
    // The eye icon is both a field and a click target, so it is fetched as a plain View, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd' and method 'onWifiEyesClick'");
    target.ivEyePppoePsd = Utils.castView(view, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd'", ImageView.class);
    viewEyePppoePsd = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWifiEyesClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });
    // The sketch map has only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
    viewSketchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSketchMap(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuidePppoeFragment target = this.target;
    // A second unbind fails here rather than touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the listeners are removed after that so the views no longer
    // keep the fragment reachable.
    target.tvTitle = null;
    target.tvState = null;
    target.edPppoeName = null;
    target.edPppoePsd = null;
    target.ivEyePppoePsd = null;
    target.btnNext = null;

    viewEyePppoePsd.setOnClickListener(null);
    viewEyePppoePsd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewSketchMap.setOnClickListener(null);
    viewSketchMap = null;
  }
}
