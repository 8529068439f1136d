/*
 * Binds the views of V4GuideDhcpWifiSetFragment from its inflated layout and wires four clickable
 * views to the fragment's handlers. The constructor looks up each id, checks its type and assigns
 * it into the fragment's fields. unbind clears those fields and detaches the click listeners. The
 * four click views are also held here, so unbind can still reach them after the fragment's fields
 * are nulled.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.fragment;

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

public class V4GuideDhcpWifiSetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null once unbind has run, and that is how a repeated unbind
   * is detected.
   */
  private V4GuideDhcpWifiSetFragment target;

  private View viewEyeWifiPsd;

  private View viewEyeManagerPsd;

  private View viewBtnNext;

  private View viewDiff24And50;

  /**
   * Each findRequired call throws if the id is missing from source or has the wrong type. The
   * quoted description names the field or method in that error.
   */
  @UiThread
  public V4GuideDhcpWifiSetFragment_ViewBinding(final V4GuideDhcpWifiSetFragment target,
      View source) {
    this.target = target;

    View view;
    target.switchPsdSame = Utils.findRequiredViewAsType(source, R.id.switch_psd_same, "field 'switchPsdSame'", CheckBox.class);
    target.edWifiName = Utils.findRequiredViewAsType(source, R.id.ed_wifi_name, "field 'edWifiName'", EditText.class);
    target.edWifiPsd = Utils.findRequiredViewAsType(source, R.id.ed_wifi_psd, "field 'edWifiPsd'", EditText.class);
    target.edManagerPsd = Utils.findRequiredViewAsType(source, R.id.ed_manager_psd, "field 'edManagerPsd'", EditText.class);
    // Eye views are fetched as plain View first, so the same object can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd' and method 'onWifiEyesClick'");
    target.ivEyeWifiPsd = Utils.castView(view, R.id.eye_wifi_psd, "field 'ivEyeWifiPsd'", ImageView.class);
    viewEyeWifiPsd = view;
    // The debouncing listener guards against rapid repeated clicks and passes the clicked view on,
    // which onWifiEyesClick uses as the eye whose state it toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWifiEyesClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eye_manager_psd, "field 'ivEyeManagerPsd' and method 'onManagerEyeClick'");
    target.ivEyeManagerPsd = Utils.castView(view, R.id.eye_manager_psd, "field 'ivEyeManagerPsd'", ImageView.class);
    viewEyeManagerPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManagerEyeClick(v);
      }
    });
    target.llManagerPsd = Utils.findRequiredViewAsType(source, R.id.ll_manager_psd, "field 'llManagerPsd'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "field 'btnNext' and method 'goNext'");
    target.btnNext = Utils.castView(view, R.id.guide_btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    // goNext takes no argument, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goNext();
      }
    });
    target.llDual2in1 = Utils.findRequiredViewAsType(source, R.id.ll_dual_2in1, "field 'llDual2in1'", LinearLayout.class);
    target.switchDual2in1 = Utils.findRequiredViewAsType(source, R.id.switch_dual_2in1, "field 'switchDual2in1'", SwitchButton.class);
    target.ll5GwifiName = Utils.findRequiredViewAsType(source, R.id.ll_5g_wifi_name, "field 'll5GwifiName'", LinearLayout.class);
    target.ed5GwifiName = Utils.findRequiredViewAsType(source, R.id.ed_5g_wifi_name, "field 'ed5GwifiName'", EditText.class);
    // This view has a click handler but no field in the fragment, so only this class holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_diff_24_50, "method 'showDifferentIn24And50'");
    viewDiff24And50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDifferentIn24And50(v);
      }
    });
  }

  /**
   * Clears target first, then nulls every bound field and removes the four click listeners. A
   * second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    V4GuideDhcpWifiSetFragment target = this.target;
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

    viewEyeWifiPsd.setOnClickListener(null);
    viewEyeWifiPsd = null;
    viewEyeManagerPsd.setOnClickListener(null);
    viewEyeManagerPsd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewDiff24And50.setOnClickListener(null);
    viewDiff24And50 = null;
  }
}
