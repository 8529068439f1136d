/*
 * Connects the static-IP fragment to its layout: it fills the five address fields, the status text
 * and the next button, and routes taps on the next button and the sketch map to goNext and
 * showSketchMap. unbind clears these fields and detaches both listeners.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class V5GuideStaticFragment_ViewBinding implements Unbinder {
  private V5GuideStaticFragment target;

  private View nextView;

  private View sketchMapView;

  @UiThread
  public V5GuideStaticFragment_ViewBinding(V5GuideStaticFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so the layout must define every id used here.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_state_tv, "field 'tvState'", TextView.class);
    target.edStaticIp = Utils.findRequiredViewAsType(source, R.id.ed_static_ip, "field 'edStaticIp'", EditText.class);
    target.edStaticMask = Utils.findRequiredViewAsType(source, R.id.ed_static_mask, "field 'edStaticMask'", EditText.class);
    target.edStaticGateway = Utils.findRequiredViewAsType(source, R.id.ed_static_gateway, "field 'edStaticGateway'", EditText.class);
    target.edStaticDns1 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns1, "field 'edStaticDns1'", EditText.class);
    target.edStaticDns2 = Utils.findRequiredViewAsType(source, R.id.ed_static_dns2, "field 'edStaticDns2'", EditText.class);
    // The next button is stored as btnNext, so showConnectResult can relabel and enable it, and it
    // is also wired to goNext.
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    // The debouncing listener drops a click that comes right after the first, so one tap gives one
    // submitStaticIp call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    // The sketch-map view is kept only so its listener can be removed.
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
    V5GuideStaticFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvState = null;
    target.edStaticIp = null;
    target.edStaticMask = null;
    target.edStaticGateway = null;
    target.edStaticDns1 = null;
    target.edStaticDns2 = null;
    target.btnNext = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
  }
}
