/*
 * Connects V5GuideWifiSetFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and attaches debouncing click listeners
 * that forward to the fragment's handler methods. The four clickable views are also kept here so
 * unbind can remove their listeners. unbind nulls every fragment field and stored view, and a
 * second call throws because target is already null.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.kyleduo.switchbutton.SwitchButton;

public class V5GuideWifiSetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private V5GuideWifiSetFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View eyeWifiPsdView;

  private View eyeManagerPsdView;

  private View btnNextView;

  private View diff2450View;

  @UiThread
  public V5GuideWifiSetFragment_ViewBinding(final V5GuideWifiSetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field's name when the id is missing or the view has
    // another type, so a layout change fails at bind time.
    target.switchPsdSame = Utils.findRequiredViewAsType(source, R.id.switch_psd_same, "field 'switchPsdSame'", CheckBox.class);
    target.edWifiName = Utils.findRequiredViewAsType(source, R.id.ed_wifi_name, "field 'edWifiName'", EditText.class);
    target.edWifiPsd = Utils.findRequiredViewAsType(source, R.id.ed_wifi_psd, "field 'edWifiPsd'", EditText.class);
    target.edManagerPsd = Utils.findRequiredViewAsType(source, R.id.ed_manager_psd, "field 'edManagerPsd'", EditText.class);
    // This view serves both a field and a click method, so it is found once, cast for the field,
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd' and method 'onWifiEyesClick'");
    target.ivEyeWifiPsd = Utils.castView(view, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd'", ImageView.class);
    eyeWifiPsdView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap does not toggle the eye twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiEyesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_manager_psd, "field 'ivEyeManagerPsd' and method 'onManagerEyeClick'");
    target.ivEyeManagerPsd = Utils.castView(view, R.id.eye_manager_psd, "field 'ivEyeManagerPsd'", ImageView.class);
    eyeManagerPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerEyeClick(p0);
      }
    });
    target.llManagerPsd = Utils.findRequiredViewAsType(source, R.id.ll_manager_psd, "field 'llManagerPsd'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goNext takes no arguments, so the clicked view is not passed on.
        target.goNext();
      }
    });
    target.llDual2in1 = Utils.findRequiredViewAsType(source, R.id.ll_dual_2in1, "field 'llDual2in1'", LinearLayout.class);
    target.switchDual2in1 = Utils.findRequiredViewAsType(source, R.id.switch_dual_2in1, "field 'switchDual2in1'", SwitchButton.class);
    target.ll5GwifiName = Utils.findRequiredViewAsType(source, R.id.ll_5g_wifi_name, "field 'll5GwifiName'", LinearLayout.class);
    target.ed5GwifiName = Utils.findRequiredViewAsType(source, R.id.ed_5g_wifi_name, "field 'ed5GwifiName'", EditText.class);
    // This view has no field, only a click handler, so it is stored here solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_diff_24_50, "method 'showDifferentIn24And50'");
    diff2450View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDifferentIn24And50(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V5GuideWifiSetFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchPsdSame = null;
    target.edWifiName = null;
    target.edWifiPsd = null;
    target.edManagerPsd = null;
    target.ivEyeWifiPsd = null;
    target.ivEyeManagerPsd = null;
    target.llManagerPsd = null;
    target.btnNext = null;
    target.llDual2in1 = null;
    target.switchDual2in1 = null;
    target.ll5GwifiName = null;
    target.ed5GwifiName = null;

    // Listeners are removed so the views no longer hold references to the fragment.
    eyeWifiPsdView.setOnClickListener(null);
    eyeWifiPsdView = null;
    eyeManagerPsdView.setOnClickListener(null);
    eyeManagerPsdView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    diff2450View.setOnClickListener(null);
    diff2450View = null;
  }
}
