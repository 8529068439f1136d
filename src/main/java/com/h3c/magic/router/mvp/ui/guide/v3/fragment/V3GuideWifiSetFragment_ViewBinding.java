/*
 * Looks up the fragment's Wi-Fi setup views inside a source view, stores them in the fragment's
 * fields, and sends clicks on the two eye icons, the next button and the 2.4G/5G difference text
 * to fragment methods through debounced listeners. The constructor does all binding at once.
 * unbind must be called at most once afterwards, and it reverses that work by nulling every field
 * it set and detaching each listener it attached.
 */
package com.h3c.magic.router.mvp.ui.guide.v3.fragment;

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

public class V3GuideWifiSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind clears it, and a null value marks the bindings
   * as already released.
   */
  private V3GuideWifiSetFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View eyeWifiPsdView;

  private View eyeManagerPsdView;

  private View nextButtonView;

  private View differentIn24And50View;

  @UiThread
  public V3GuideWifiSetFragment_ViewBinding(final V3GuideWifiSetFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is absent from
    // the layout or the view is not of the given type, so a layout change fails here rather than
    // as a later null.
    target.switchPsdSame = Utils.findRequiredViewAsType(source, R.id.switch_psd_same, "field 'switchPsdSame'", CheckBox.class);
    target.edWifiName = Utils.findRequiredViewAsType(source, R.id.ed_wifi_name, "field 'edWifiName'", EditText.class);
    target.edWifiPsd = Utils.findRequiredViewAsType(source, R.id.ed_wifi_psd, "field 'edWifiPsd'", EditText.class);
    target.edManagerPsd = Utils.findRequiredViewAsType(source, R.id.ed_manager_psd, "field 'edManagerPsd'", EditText.class);
    View view;
    // A view that is both a field and a click source is found once untyped and then cast for the
    // field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd' and method 'onWifiEyesClick'");
    target.ivEyeWifiPsd = Utils.castView(view, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd'", ImageView.class);
    eyeWifiPsdView = view;
    // Debounced listeners filter rapid repeated taps, so one quick double tap does not run the
    // fragment method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWifiEyesClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_manager_psd, "field 'ivEyeManagerPsd' and method 'onManagerEyeClick'");
    target.ivEyeManagerPsd = Utils.castView(view, R.id.eye_manager_psd, "field 'ivEyeManagerPsd'", ImageView.class);
    eyeManagerPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onManagerEyeClick(clicked);
      }
    });
    target.llManagerPsd = Utils.findRequiredViewAsType(source, R.id.ll_manager_psd, "field 'llManagerPsd'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goNext();
      }
    });
    target.llDual2in1 = Utils.findRequiredViewAsType(source, R.id.ll_dual_2in1, "field 'llDual2in1'", LinearLayout.class);
    target.switchDual2in1 = Utils.findRequiredViewAsType(source, R.id.switch_dual_2in1, "field 'switchDual2in1'", SwitchButton.class);
    target.ll5GwifiName = Utils.findRequiredViewAsType(source, R.id.ll_5g_wifi_name, "field 'll5GwifiName'", LinearLayout.class);
    target.ed5GwifiName = Utils.findRequiredViewAsType(source, R.id.ed_5g_wifi_name, "field 'ed5GwifiName'", EditText.class);
    // This text view has no field on the fragment. It is bound only for its click, so only the
    // listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_diff_24_50, "method 'showDifferentIn24And50'");
    differentIn24And50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showDifferentIn24And50(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V3GuideWifiSetFragment target = this.target;
    // A second unbind throws here instead of passing silently, because the first call nulled
    // target.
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

    // Removing the listeners drops the anonymous listeners' references to the fragment from views
    // that may outlive it.
    eyeWifiPsdView.setOnClickListener(null);
    eyeWifiPsdView = null;
    eyeManagerPsdView.setOnClickListener(null);
    eyeManagerPsdView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    differentIn24And50View.setOnClickListener(null);
    differentIn24And50View = null;
  }
}
