/*
 * Connects the LAN step fragment to its layout. The IP and mask fields, the next button and the
 * sketch map link are found by id and cast. The last two get debounced click listeners that call
 * goNext and showSketchMap. unbind clears the fragment's view fields and removes both listeners,
 * and it throws if run a second time.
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

public class V5GuideLanSetFragment_ViewBinding implements Unbinder {
  private V5GuideLanSetFragment target;

  /**
   * Clickable views, kept so unbind can remove their listeners.
   */
  private View nextView;
  private View sketchMapView;

  @UiThread
  public V5GuideLanSetFragment_ViewBinding(final V5GuideLanSetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.etIP = Utils.findRequiredViewAsType(source, R.id.ed_lan_ip, "field 'etIP'", EditText.class);
    target.etMask = Utils.findRequiredViewAsType(source, R.id.ed_lan_mask, "field 'etMask'", EditText.class);
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_sketch_map, "field 'tvMap' and method 'showSketchMap'");
    target.tvMap = Utils.castView(view, R.id.guide_sketch_map, "field 'tvMap'", TextView.class);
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
    // A null target marks a binding that was already unbound.
    V5GuideLanSetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etIP = null;
    target.etMask = null;
    target.btnNext = null;
    target.tvMap = null;

    nextView.setOnClickListener(null);
    nextView = null;
    sketchMapView.setOnClickListener(null);
    sketchMapView = null;
  }
}
