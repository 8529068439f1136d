/*
 * Attaches a CheckCodeActivity to its views. The code input and the phone label are bound as plain
 * fields, while confirm, resend and back each get a click listener that forwards to the activity's
 * onClick. The back view is kept only for its listener and has no field in the activity. unbind
 * releases all of this once.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;
import com.tuo.customview.VerificationCodeView;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  private CheckCodeActivity target;

  /**
   * These three references let unbind remove the listeners set here.
   */
  private View tvConfirmView;

  private View tvReGetView;

  private View ivBackView;

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    this.target = target;

    View view;
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.login_vcet_input, "field 'verificationCodeView'", VerificationCodeView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.login_tv_check_phone_num, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv_check_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.login_tv_check_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_check_getcode, "field 'mTvReGet' and method 'onClick'");
    target.mTvReGet = Utils.castView(view, R.id.login_tv_check_getcode, "field 'mTvReGet'", TextView.class);
    tvReGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, but a missing back view still throws.
    view = Utils.findRequiredView(source, R.id.login_iv_check_back, "method 'onClick'");
    ivBackView = view;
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
    CheckCodeActivity target = this.target;
    // Calling unbind again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeView = null;
    target.mTvPhone = null;
    target.mTvConfirm = null;
    target.mTvReGet = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvReGetView.setOnClickListener(null);
    tvReGetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
