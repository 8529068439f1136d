/*
 * Connects UserRegister2Activity to its inflated layout and undoes the connection on unbind. The
 * constructor looks up the password field, the name field and the eye icon and stores them in the
 * activity's fields. It then attaches debouncing click listeners that send the eye to
 * onclickPsdEye and the back and complete views to onClick. Each clicked view is kept in a field
 * so unbind can remove its listener and drop the reference.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class UserRegister2Activity_ViewBinding implements Unbinder {
  private UserRegister2Activity target;

  private View viewEyePsd;

  private View viewBack;

  private View viewComplete;

  @UiThread
  public UserRegister2Activity_ViewBinding(final UserRegister2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing from the layout or the view
    // has the wrong type. The layout and the field types must therefore match.
    target.mEtpwd = Utils.findRequiredViewAsType(source, R.id.login_et_register2_pwd, "field 'mEtpwd'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.login_et_register2_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye_psd, "field 'ivEyePsd' and method 'onclickPsdEye'");
    target.ivEyePsd = Utils.castView(view, R.id.iv_eye_psd, "field 'ivEyePsd'", ImageView.class);
    viewEyePsd = view;
    // The debouncing listener drops a click that arrives before the previous one was handled, so a
    // quick double tap on complete does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickPsdEye(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_rl_register2_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_register2_complete, "method 'onClick'");
    viewComplete = view;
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
    UserRegister2Activity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the same fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtpwd = null;
    target.mEtName = null;
    target.ivEyePsd = null;

    // Removing the listeners stops clicks from reaching the activity once its fields have been
    // nulled.
    viewEyePsd.setOnClickListener(null);
    viewEyePsd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
