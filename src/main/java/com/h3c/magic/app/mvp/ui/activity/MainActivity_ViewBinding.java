/*
 * Binds the login button, register button and skip text of MainActivity to its fields and routes
 * their clicks to MainActivity.onClick, which branches on the view id. The constructor keeps each
 * view so unbind can remove the listeners, and unbind also clears the three activity fields.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View loginView;

  private View registerView;

  private View skipView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_user_login, "field 'mBtnUserLogin' and method 'onClick'");
    // castView checks the view's type, so the layout must declare btn_user_login as a Button. The
    // same holds for the register Button and the skip TextView below.
    target.mBtnUserLogin = Utils.castView(view, R.id.btn_user_login, "field 'mBtnUserLogin'", Button.class);
    loginView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_user_register, "field 'mBtnRegister'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onClick'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUserLogin = null;
    target.mBtnRegister = null;
    target.mTvSkip = null;

    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
