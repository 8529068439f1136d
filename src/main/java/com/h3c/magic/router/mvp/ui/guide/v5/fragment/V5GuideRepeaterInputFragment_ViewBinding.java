/*
 * Connects the repeater input fragment to its layout by resource id and routes taps on the two eye
 * icons and the next button to their handlers. unbind undoes this. Each lookup is required, so the
 * layout must contain every id used here.
 */
package com.h3c.magic.router.mvp.ui.guide.v5.fragment;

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
import com.kyleduo.switchbutton.SwitchButton;

public class V5GuideRepeaterInputFragment_ViewBinding implements Unbinder {
  private V5GuideRepeaterInputFragment target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View wifiEyeView;

  private View ssidPwdEyeView;

  private View nextView;

  @UiThread
  public V5GuideRepeaterInputFragment_ViewBinding(V5GuideRepeaterInputFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_ps, "field 'mEtPwd'", EditText.class);
    target.mEtSsidName = Utils.findRequiredViewAsType(source, R.id.et_local_wifi_name, "field 'mEtSsidName'", EditText.class);
    target.mEtSsidPwd = Utils.findRequiredViewAsType(source, R.id.et_local_wifi_pwd, "field 'mEtSsidPwd'", EditText.class);
    target.switchConfigSame = Utils.findRequiredViewAsType(source, R.id.switch_same_config, "field 'switchConfigSame'", SwitchButton.class);
    target.llSmaeComfig = Utils.findRequiredViewAsType(source, R.id.ll_same_config, "field 'llSmaeComfig'", LinearLayout.class);
    target.llNameBlock = Utils.findRequiredViewAsType(source, R.id.ll_local_wifi_name, "field 'llNameBlock'", LinearLayout.class);
    target.llPwdBlock = Utils.findRequiredViewAsType(source, R.id.ll_local_wifi_pwd, "field 'llPwdBlock'", LinearLayout.class);
    // One view fills the mIvPwdEye field and also receives the click handler, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_wifi_eye, "field 'mIvPwdEye' and method 'onWifiEyesClick'");
    target.mIvPwdEye = Utils.castView(view, R.id.iv_wifi_eye, "field 'mIvPwdEye'", ImageView.class);
    wifiEyeView = view;
    // The debouncing listener ignores a second click that arrives right after the first, which
    // keeps goNext from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiEyesClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_local_pwd_eye, "field 'mIvSsidPwdEye' and method 'onSsidPwdEyeClick'");
    target.mIvSsidPwdEye = Utils.castView(view, R.id.iv_local_pwd_eye, "field 'mIvSsidPwdEye'", ImageView.class);
    ssidPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSsidPwdEyeClick(p0);
      }
    });
    // The next button is not stored on the fragment; it is only wired to goNext.
    view = Utils.findRequiredView(source, R.id.guide_btn_next, "method 'goNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    V5GuideRepeaterInputFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWifiName = null;
    target.mEtPwd = null;
    target.mEtSsidName = null;
    target.mEtSsidPwd = null;
    target.switchConfigSame = null;
    target.llSmaeComfig = null;
    target.llNameBlock = null;
    target.llPwdBlock = null;
    target.mIvPwdEye = null;
    target.mIvSsidPwdEye = null;

    // Listeners are removed so that the views no longer point back to the fragment.
    wifiEyeView.setOnClickListener(null);
    wifiEyeView = null;
    ssidPwdEyeView.setOnClickListener(null);
    ssidPwdEyeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
