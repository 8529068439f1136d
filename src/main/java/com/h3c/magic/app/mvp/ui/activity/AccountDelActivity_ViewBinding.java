/*
 * Connects AccountDelActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's field and sends clicks on the confirm, mode and back views to the
 * activity's single onClick. The three clickable views are also kept here so unbind can remove
 * their listeners; unbind then clears every field and the target.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.PasswordEditLayout;

public class AccountDelActivity_ViewBinding implements Unbinder {
  private AccountDelActivity target;

  private View viewConfirm;

  private View viewMode;

  private View viewBack;

  @UiThread
  public AccountDelActivity_ViewBinding(final AccountDelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is missing from the layout, with a message naming the field or
    // method that needed it.
    target.mPePwd = Utils.findRequiredViewAsType(source, R.id.accdel_pe_pwd, "field 'mPePwd'", PasswordEditLayout.class);
    view = Utils.findRequiredView(source, R.id.accdel_tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = Utils.castView(view, R.id.accdel_tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a
    // double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accdel_tv_by_pwd, "field 'mTvMode' and method 'onClick'");
    target.mTvMode = Utils.castView(view, R.id.accdel_tv_by_pwd, "field 'mTvMode'", TextView.class);
    viewMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMobileNO = Utils.findRequiredViewAsType(source, R.id.accdel_tv_mobileno, "field 'mTvMobileNO'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.accdel_v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.accdel_iv_back, "method 'onClick'");
    viewBack = view;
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
    AccountDelActivity target = this.target;
    // target serves as the bound flag: it is nulled below, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPePwd = null;
    target.mTvConfirm = null;
    target.mTvMode = null;
    target.mTvMobileNO = null;
    target.vLine = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewMode.setOnClickListener(null);
    viewMode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
