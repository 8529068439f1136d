/*
 * Connects UserRegisterActivity to its inflated layout. The constructor looks up the phone and
 * code fields, the request button, and the agreement checkbox and text, and stores them in the
 * activity's fields. It gives the request, back, next and skip-login views debouncing click
 * listeners, all of which call the activity's single onClick, which branches on the view id. Each
 * clicked view is kept in a field so unbind can remove its listener and drop the reference.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  private View viewGetcode;

  private View viewBack;

  private View viewNext;

  private View viewSkipLogin;

  @UiThread
  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing from the layout or the view
    // has the wrong type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_register1_phone, "field 'mEtPhone'", EditText.class);
    target.mEtAuthcode = Utils.findRequiredViewAsType(source, R.id.login_et_register1_authcode, "field 'mEtAuthcode'", EditText.class);
    // The request button is both a bound field and a click target, so one lookup serves the cast
    // into mBtnGetcode and the listener.
    view = Utils.findRequiredView(source, R.id.login_btn_register1_getcode, "field 'mBtnGetcode' and method 'onClick'");
    target.mBtnGetcode = Utils.castView(view, R.id.login_btn_register1_getcode, "field 'mBtnGetcode'", Button.class);
    viewGetcode = view;
    // The debouncing listener drops a click that arrives before the previous one was handled. This
    // keeps a quick double tap from starting two code requests before onClick disables the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_cb_register1_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_tv_register1_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_rl_register1_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_register1_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register1_skiplogin, "method 'onClick'");
    viewSkipLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and removing the listeners releases the views and stops any
    // later click from reaching the activity.
    target.mEtPhone = null;
    target.mEtAuthcode = null;
    target.mBtnGetcode = null;
    target.mCbUserAgreement = null;
    target.mTvUserAgreement = null;

    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSkipLogin.setOnClickListener(null);
    viewSkipLogin = null;
  }
}
