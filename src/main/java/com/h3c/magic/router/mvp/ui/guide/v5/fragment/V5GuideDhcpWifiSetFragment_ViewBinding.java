/*
 * Connects the wireless settings fragment to its layout. Each annotated field is looked up by id
 * in the given root view and cast to its type. The four clickable views get debounced click
 * listeners that call the fragment's handlers, and they are kept in fields so unbind can later
 * detach those listeners. unbind also nulls every view field on the fragment, and it may run only
 * once per binding; a second call throws.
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

public class V5GuideDhcpWifiSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind clears it, and that null is how a repeat unbind is
   * detected.
   */
  private V5GuideDhcpWifiSetFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View eyeWifiView;
  private View eyeManagerView;
  private View nextView;
  private View diffView;

  @UiThread
  public V5GuideDhcpWifiSetFragment_ViewBinding(final V5GuideDhcpWifiSetFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    // The quoted text names the field or method in the error message.
    target.switchPsdSame = Utils.findRequiredViewAsType(source, R.id.switch_psd_same, "field 'switchPsdSame'", CheckBox.class);
    target.edWifiName = Utils.findRequiredViewAsType(source, R.id.ed_wifi_name, "field 'edWifiName'", EditText.class);
    target.edWifiPsd = Utils.findRequiredViewAsType(source, R.id.ed_wifi_psd, "field 'edWifiPsd'", EditText.class);
    target.edManagerPsd = Utils.findRequiredViewAsType(source, R.id.ed_manager_psd, "field 'edManagerPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd' and method 'onWifiEyesClick'");
    target.ivEyeWifiPsd = Utils.castView(view, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd'", ImageView.class);
    eyeWifiView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a quick double
    // tap toggles the password eye only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiEyesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_manager_psd, "field 'ivEyeManagerPsd' and method 'onManagerEyeClick'");
    target.ivEyeManagerPsd = Utils.castView(view, R.id.eye_manager_psd, "field 'ivEyeManagerPsd'", ImageView.class);
    eyeManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManagerEyeClick(p0);
      }
    });
    target.llManagerPsd = Utils.findRequiredViewAsType(source, R.id.ll_manager_psd, "field 'llManagerPsd'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.llDual2in1 = Utils.findRequiredViewAsType(source, R.id.ll_dual_2in1, "field 'llDual2in1'", LinearLayout.class);
    target.switchDual2in1 = Utils.findRequiredViewAsType(source, R.id.switch_dual_2in1, "field 'switchDual2in1'", SwitchButton.class);
    target.ll5GwifiName = Utils.findRequiredViewAsType(source, R.id.ll_5g_wifi_name, "field 'll5GwifiName'", LinearLayout.class);
    target.ed5GwifiName = Utils.findRequiredViewAsType(source, R.id.ed_5g_wifi_name, "field 'ed5GwifiName'", EditText.class);
    // This view has a handler but no field, so it is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_diff_24_50, "method 'showDifferentIn24And50'");
    diffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDifferentIn24And50(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields so the fragment no longer holds the views, then detaches each
   * stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    V5GuideDhcpWifiSetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    eyeWifiView.setOnClickListener(null);
    eyeWifiView = null;
    eyeManagerView.setOnClickListener(null);
    eyeManagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    diffView.setOnClickListener(null);
    diffView = null;
  }
}
