/*
 * Binds the views of a Wi-Fi settings screen's layout to fields of a WifiSetActivity and routes
 * their clicks to that activity's handler methods. The constructor looks up each view by resource
 * id under a given root view, stores it in the activity's field, and attaches a debouncing click
 * listener where a handler exists. Each clickable view is also kept in a private field here, so
 * unbind can later detach it. unbind reverses the constructor: it nulls the activity's view
 * fields, removes every listener, and can run only once per binding.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

/**
 * Holds one activity's bindings from construction until unbind; one instance serves exactly one
 * target and one layout inflation.
 */
public class WifiSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that as its marker that
   * clearing has already happened.
   */
  private WifiSetActivity target;

  /**
   * Each of the private view fields below keeps a clickable view so unbind can remove its
   * listener, even when the activity has no field of its own for that view.
   */
  private View viewSave;

  private View viewDualTips;

  private View viewWifi24Name;

  private View viewWifi24Psd;

  private View viewEyeWifi24Psd;

  private View viewWifi50Name;

  private View viewWifi5Set;

  private View viewWifi6Set;

  private View viewWifi24Hide;

  private View viewWifi5Hide;

  private View viewWifiDualHide;

  private View viewWifi5gPwd;

  private View viewEyeWifi5gPsd;

  /**
   * viewBack, viewPowerSet, viewWifiShare and viewAdvanceSet have no matching activity field, so
   * these references are the only handle unbind has on those four views.
   */
  private View viewBack;

  private View viewPowerSet;

  private View viewWifiShare;

  private View viewAdvanceSet;

  /**
   * source is the root view searched for every id. Each required lookup throws
   * IllegalStateException if the id is missing, and the typed lookups also throw if the view is
   * not of the expected class. The layout must therefore contain all of these views, and binding
   * stops at the first absent one.
   */
  @UiThread
  public WifiSetActivity_ViewBinding(final WifiSetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it first receives the found view, then that same object is
    // cast into the activity field, kept for unbind and given its listener.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    // The description string only feeds the exception message when the lookup fails; it names both
    // the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivSave' and method 'onClickSave'");
    target.ivSave = Utils.castView(view, R.id.header_save_iv, "field 'ivSave'", ImageView.class);
    viewSave = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables, so a rapid
    // double tap on save calls onClickSave once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target.siDual2in1 = Utils.findRequiredViewAsType(source, R.id.si_dual_2in1, "field 'siDual2in1'", SelectItemWifi.class);
    target.llDualTips = Utils.findRequiredViewAsType(source, R.id.ll_dual_tips, "field 'llDualTips'", LinearLayout.class);
    // Unlike the save handler, showDifferentIn24And50 receives the clicked view, so it gets the
    // tips TextView itself.
    view = Utils.findRequiredView(source, R.id.tv_dual_tips, "field 'tvDualTips' and method 'showDifferentIn24And50'");
    target.tvDualTips = Utils.castView(view, R.id.tv_dual_tips, "field 'tvDualTips'", TextView.class);
    viewDualTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDifferentIn24And50(v);
      }
    });
    target.llWifi24 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_24, "field 'llWifi24'", LinearLayout.class);
    target.tvWifi24Title = Utils.findRequiredViewAsType(source, R.id.tv_wifi_24_title, "field 'tvWifi24Title'", TextView.class);
    target.rlWifi24Title = Utils.findRequiredViewAsType(source, R.id.rl_wifi_24_title, "field 'rlWifi24Title'", RelativeLayout.class);
    target.rlWifiDualTitle = Utils.findRequiredViewAsType(source, R.id.rl_wifi_dual_title, "field 'rlWifiDualTitle'", RelativeLayout.class);
    // The 2.4 GHz name and password fields, the 5 GHz name field and the 5G password field all
    // call the same onClickSSidPwdEditText with no argument. That handler therefore cannot tell
    // which of the four edit texts was tapped.
    view = Utils.findRequiredView(source, R.id.ed_wifi_24_name, "field 'edWifi24Name' and method 'onClickSSidPwdEditText'");
    target.edWifi24Name = Utils.castView(view, R.id.ed_wifi_24_name, "field 'edWifi24Name'", EditText.class);
    viewWifi24Name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSSidPwdEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_wifi_24_psd, "field 'edWifi24Psd' and method 'onClickSSidPwdEditText'");
    target.edWifi24Psd = Utils.castView(view, R.id.ed_wifi_24_psd, "field 'edWifi24Psd'", EditText.class);
    viewWifi24Psd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSSidPwdEditText();
      }
    });
    // The eye icon handler receives the clicked ImageView, which lets the handler act on the icon
    // directly.
    view = Utils.findRequiredView(source, R.id.iv_eye_wifi_24_psd, "field 'ivEyeWifi24Psd' and method 'onclickWifiPsdEye'");
    target.ivEyeWifi24Psd = Utils.castView(view, R.id.iv_eye_wifi_24_psd, "field 'ivEyeWifi24Psd'", ImageView.class);
    viewEyeWifi24Psd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickWifiPsdEye(v);
      }
    });
    target.llWifi50 = Utils.findRequiredViewAsType(source, R.id.ll_wifi_50, "field 'llWifi50'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_wifi_50_name, "field 'edWifi50Name' and method 'onClickSSidPwdEditText'");
    target.edWifi50Name = Utils.castView(view, R.id.ed_wifi_50_name, "field 'edWifi50Name'", EditText.class);
    viewWifi50Name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSSidPwdEditText();
      }
    });
    // The resource id si_wif5_set feeds the field siWifi5Set, and si_wif6_mode feeds siWifi6Set
    // below; a layout rename must update the id here, not the field name.
    view = Utils.findRequiredView(source, R.id.si_wif5_set, "field 'siWifi5Set' and method 'onClickWifi5eSet'");
    target.siWifi5Set = Utils.castView(view, R.id.si_wif5_set, "field 'siWifi5Set'", SelectItemWifi.class);
    viewWifi5Set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWifi5eSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wif6_mode, "field 'siWifi6Set' and method 'onClickWifi6Mode'");
    target.siWifi6Set = Utils.castView(view, R.id.si_wif6_mode, "field 'siWifi6Set'", SelectItemWifi.class);
    viewWifi6Set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWifi6Mode();
      }
    });
    // The three hide toggles each pass the clicked TextView to their own handler: 2.4 GHz, 5 GHz
    // and the combined dual-band row.
    view = Utils.findRequiredView(source, R.id.tv_wifi_24_hide, "field 'tvWifi24Hide' and method 'select24Hide'");
    target.tvWifi24Hide = Utils.castView(view, R.id.tv_wifi_24_hide, "field 'tvWifi24Hide'", TextView.class);
    viewWifi24Hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select24Hide(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_5_hide, "field 'tvWifi5Hide' and method 'select5Hide'");
    target.tvWifi5Hide = Utils.castView(view, R.id.tv_wifi_5_hide, "field 'tvWifi5Hide'", TextView.class);
    viewWifi5Hide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select5Hide(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wifi_dual_hide, "field 'tvWifiDualHide' and method 'selectDualHide'");
    target.tvWifiDualHide = Utils.castView(view, R.id.tv_wifi_dual_hide, "field 'tvWifiDualHide'", TextView.class);
    viewWifiDualHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDualHide(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_wifi_5g_pwd, "field 'etwifipwd5G' and method 'onClickSSidPwdEditText'");
    target.etwifipwd5G = Utils.castView(view, R.id.ed_wifi_5g_pwd, "field 'etwifipwd5G'", EditText.class);
    viewWifi5gPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSSidPwdEditText();
      }
    });
    // These two views are bound without listeners; tvWifi5gInfo comes from the id
    // wifi_psd_same_24_50.
    target.tvWifi5gInfo = Utils.findRequiredViewAsType(source, R.id.wifi_psd_same_24_50, "field 'tvWifi5gInfo'", TextView.class);
    target.llwifi5gBlock = Utils.findRequiredViewAsType(source, R.id.ll_5g_pwd_block, "field 'llwifi5gBlock'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_wifi_5g_psd, "field 'ivEyeWifi5gPsd' and method 'onclickWifi5gPsdEye'");
    target.ivEyeWifi5gPsd = Utils.castView(view, R.id.iv_eye_wifi_5g_psd, "field 'ivEyeWifi5gPsd'", ImageView.class);
    viewEyeWifi5gPsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickWifi5gPsdEye(v);
      }
    });
    // The back, power, share and advanced items are looked up only to attach handlers. Nothing is
    // stored on the activity, so it cannot reach these views through fields.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_power_set, "method 'onClickPowerSet'");
    viewPowerSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPowerSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_wifi_share, "method 'onClickWifiShare'");
    viewWifiShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWifiShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.si_advance_set, "method 'onClickAdvanceSet'");
    viewAdvanceSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdvanceSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSetActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a nested or repeated call during the rest of this method
    // also hits the check above.
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the layout's views once the
    // bindings end.
    target.llParent = null;
    target.tvTitle = null;
    target.ivSave = null;
    target.siDual2in1 = null;
    target.llDualTips = null;
    target.tvDualTips = null;
    target.llWifi24 = null;
    target.tvWifi24Title = null;
    target.rlWifi24Title = null;
    target.rlWifiDualTitle = null;
    target.edWifi24Name = null;
    target.edWifi24Psd = null;
    target.ivEyeWifi24Psd = null;
    target.llWifi50 = null;
    target.edWifi50Name = null;
    target.siWifi5Set = null;
    target.siWifi6Set = null;
    target.tvWifi24Hide = null;
    target.tvWifi5Hide = null;
    target.tvWifiDualHide = null;
    target.etwifipwd5G = null;
    target.tvWifi5gInfo = null;
    target.llwifi5gBlock = null;
    target.ivEyeWifi5gPsd = null;

    // Each anonymous listener holds the target activity it captured in the constructor. Removing
    // the listeners breaks the link from a still-living view back to the activity, and nulling the
    // local field then releases the view from this binding.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDualTips.setOnClickListener(null);
    viewDualTips = null;
    viewWifi24Name.setOnClickListener(null);
    viewWifi24Name = null;
    viewWifi24Psd.setOnClickListener(null);
    viewWifi24Psd = null;
    viewEyeWifi24Psd.setOnClickListener(null);
    viewEyeWifi24Psd = null;
    viewWifi50Name.setOnClickListener(null);
    viewWifi50Name = null;
    viewWifi5Set.setOnClickListener(null);
    viewWifi5Set = null;
    viewWifi6Set.setOnClickListener(null);
    viewWifi6Set = null;
    viewWifi24Hide.setOnClickListener(null);
    viewWifi24Hide = null;
    viewWifi5Hide.setOnClickListener(null);
    viewWifi5Hide = null;
    viewWifiDualHide.setOnClickListener(null);
    viewWifiDualHide = null;
    viewWifi5gPwd.setOnClickListener(null);
    viewWifi5gPwd = null;
    viewEyeWifi5gPsd.setOnClickListener(null);
    viewEyeWifi5gPsd = null;
    // These four views are cleared the same way, though the activity never had fields for them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPowerSet.setOnClickListener(null);
    viewPowerSet = null;
    viewWifiShare.setOnClickListener(null);
    viewWifiShare = null;
    viewAdvanceSet.setOnClickListener(null);
    viewAdvanceSet = null;
  }
}
