/*
 * Binds the login screen's views into the activity's fields and routes taps on five of them to the
 * activity's single onClick handler. The constructor looks up each view by id in source, casts it
 * and assigns it, keeping the five clickable views in private fields. unbind later nulls the
 * activity's fields, detaches those listeners and drops its reference to the activity. The
 * constructor must run on the UI thread before the fields are read, and unbind may be called only
 * once.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.PasswordEditLayout;
import com.h3c.magic.login.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is what marks the bindings as already released.
   */
  private UserLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the other
   * four View fields below.
   */
  private View mIvBackView;

  private View mTvLoginModeView;

  private View mIvWechatView;

  private View mBtnLoginView;

  private View mTvForgetView;

  /**
   * Each lookup goes through ButterKnife's Utils, which throws an exception naming the quoted
   * field description if the id is absent from source or the view has the wrong type. A layout
   * that drops one of these ids therefore fails here, at bind time.
   */
  @UiThread
  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity field, stored
    // for unbind, then given a listener.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_login_phone, "field 'mEtPhone'", EditText.class);
    target.mPePwd = Utils.findRequiredViewAsType(source, R.id.login_pe_login_key, "field 'mPePwd'", PasswordEditLayout.class);
    view = Utils.findRequiredView(source, R.id.login_iv_login_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.login_iv_login_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled. Every clickable view passes itself to target.onClick, so the activity tells them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_tv_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login_mode, "field 'mTvLoginMode' and method 'onClick'");
    target.mTvLoginMode = Utils.castView(view, R.id.login_tv_login_mode, "field 'mTvLoginMode'", TextView.class);
    mTvLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPasswordBlock = Utils.findRequiredViewAsType(source, R.id.login_rl_password_block, "field 'mRlPasswordBlock'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_iv_wechat_login, "field 'mIvWechat' and method 'onClick'");
    target.mIvWechat = Utils.castView(view, R.id.login_iv_wechat_login, "field 'mIvWechat'", ImageView.class);
    mIvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.login_tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn_login_login, "field 'mBtnLogin'", TextView.class);
    mBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_login_forget, "field 'mTvForget' and method 'onClick'");
    target.mTvForget = Utils.castView(view, R.id.login_tv_login_forget, "field 'mTvForget'", TextView.class);
    mTvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.login_tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginActivity target = this.target;
    // Because this.target is cleared before anything else, a second call reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mPePwd = null;
    target.mIvBack = null;
    target.mTvUserAgreement = null;
    target.mCbUserAgreement = null;
    target.mTvLoginMode = null;
    target.mRlPasswordBlock = null;
    target.mIvWechat = null;
    target.mTvTitle = null;
    target.mBtnLogin = null;
    target.mTvForget = null;
    target.mTvDesc = null;

    // The listeners are removed after the fields are nulled, so the views no longer call into the
    // released activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvLoginModeView.setOnClickListener(null);
    mTvLoginModeView = null;
    mIvWechatView.setOnClickListener(null);
    mIvWechatView = null;
    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mTvForgetView.setOnClickListener(null);
    mTvForgetView = null;
  }
}
