/*
 * Binds each view field of WifiGuestSetActivity to its view in the inflated layout. Four click
 * targets (save, time row, password eye, back) are routed to the activity's handlers through
 * debouncing listeners. Binding happens in the constructor on the UI thread. unbind releases every
 * field and listener and may run only once.
 */
package com.h3c.magic.router.mvp.ui.wifiset.activity;

import android.view.View;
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
import com.h3c.magic.router.mvp.ui.wifiset.view.SelectItemWifi;

public class WifiGuestSetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null afterwards marks the binding as released.
   */
  private WifiGuestSetActivity target;

  /**
   * Click views are kept so that unbind can detach their listeners.
   */
  private View saveView;

  private View timeSetView;

  private View backView;

  private View pwdEyeView;

  @UiThread
  public WifiGuestSetActivity_ViewBinding(WifiGuestSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout
    // must contain every bound id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'ivSave' and method 'onClickSave'");
    target.ivSave = Utils.castView(view, R.id.header_save_iv, "field 'ivSave'", ImageView.class);
    saveView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // runs onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    target.siWifiGuestSet = Utils.findRequiredViewAsType(source, R.id.si_wifi_guest_set, "field 'siWifiGuestSet'", SelectItemWifi.class);
    target.llWifiGuestSet = Utils.findRequiredViewAsType(source, R.id.ll_wifi_guest_set, "field 'llWifiGuestSet'", LinearLayout.class);
    target.tvleftDuration = Utils.findRequiredViewAsType(source, R.id.tv_guest_leftduration, "field 'tvleftDuration'", TextView.class);
    target.tvGuestDes = Utils.findRequiredViewAsType(source, R.id.tv_guest_desc, "field 'tvGuestDes'", TextView.class);
    target.edGuestSsid = Utils.findRequiredViewAsType(source, R.id.ed_wifi_guest_ssid, "field 'edGuestSsid'", EditText.class);
    // Bound as a TextView to match the activity's field type, unlike the 2.4G EditText.
    target.edGuestSsid5G = Utils.findRequiredViewAsType(source, R.id.ed_wifi_guest_ssid_5G, "field 'edGuestSsid5G'", TextView.class);
    target.edGuestPwd = Utils.findRequiredViewAsType(source, R.id.ed_wifi_guest_pwd, "field 'edGuestPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.si_wifi_guest_time_set, "field 'siWifiGuestTimeSet' and method 'onClickTime'");
    target.siWifiGuestTimeSet = Utils.castView(view, R.id.si_wifi_guest_time_set, "field 'siWifiGuestTimeSet'", SelectItemWifi.class);
    timeSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTime();
      }
    });
    target.ivGuestTop = Utils.findRequiredViewAsType(source, R.id.iv_guest_top, "field 'ivGuestTop'", ImageView.class);
    target.llGuestTop = Utils.findRequiredViewAsType(source, R.id.ll_guest_top, "field 'llGuestTop'", LinearLayout.class);
    // No cast is needed because the field is a plain View.
    target.timeSetLine = Utils.findRequiredView(source, R.id.v_time_set_line, "field 'timeSetLine'");
    view = Utils.findRequiredView(source, R.id.iv_eye_wifi_psd, "field 'ivPwdEye' and method 'onclickWifiPsdEye'");
    target.ivPwdEye = Utils.castView(view, R.id.iv_eye_wifi_psd, "field 'ivPwdEye'", ImageView.class);
    pwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the handler can toggle its selected state.
        target.onclickWifiPsdEye(v);
      }
    });
    // header_back has no field; only the view is kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiGuestSetActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the activity.
    target.tvTitle = null;
    target.ivSave = null;
    target.siWifiGuestSet = null;
    target.llWifiGuestSet = null;
    target.tvleftDuration = null;
    target.tvGuestDes = null;
    target.edGuestSsid = null;
    target.edGuestSsid5G = null;
    target.edGuestPwd = null;
    target.siWifiGuestTimeSet = null;
    target.ivGuestTop = null;
    target.llGuestTop = null;
    target.timeSetLine = null;
    target.ivPwdEye = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    timeSetView.setOnClickListener(null);
    timeSetView = null;
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
