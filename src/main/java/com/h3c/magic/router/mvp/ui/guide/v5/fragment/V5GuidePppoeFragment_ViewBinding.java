/*
 * ButterKnife binding for the PPPoE fragment. The constructor looks up each view by id in the
 * inflated layout, stores it in the fragment's field, and attaches click listeners that forward to
 * the fragment's handlers. The four clickable views are also kept here, so unbind can detach their
 * listeners and drop every reference. A second unbind call throws.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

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

public class V5GuidePppoeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private V5GuidePppoeFragment target;

  private View viewEyePppoePsd;  //眼睛显示pppoe密码

  private View viewBtnNext;  //下一步

  private View viewSketchMap;  //查看示意图

  private View viewOperator;  //运营商电话

  @UiThread
  public V5GuidePppoeFragment_ViewBinding(final V5GuidePppoeFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw with the field's name when the id is missing from the layout,
    // so the layout and the fields must stay in step.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
    target.edPppoeName = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_name, "field 'edPppoeName'", EditText.class);
    target.edPppoePsd = Utils.findRequiredViewAsType(source, R.id.ed_pppoe_psd, "field 'edPppoePsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd' and method 'onWifiEyesClick'");
    target.ivEyePppoePsd = Utils.castView(view, R.id.eye_pppoe_psd, "field 'ivEyePppoePsd'", ImageView.class);
    viewEyePppoePsd = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiEyesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    // The sketch-map and operator views have no field in the fragment; only their listeners are
    // bound, through the local references kept here.
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "method 'showSketchMap'");
    viewSketchMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSketchMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pppoe_operator, "method 'goOperatorPhone'");
    viewOperator = view;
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
    V5GuidePppoeFragment target = this.target;
    // target is nulled right after this check, so any repeat call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.edPppoeName = null;
    target.edPppoePsd = null;
    target.ivEyePppoePsd = null;
    target.btnNext = null;

    // Detaching the listeners stops them from holding the fragment after the binding is released.
    viewEyePppoePsd.setOnClickListener(null);
    viewEyePppoePsd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewSketchMap.setOnClickListener(null);
    viewSketchMap = null;
    viewOperator.setOnClickListener(null);
    viewOperator = null;
  }
}
