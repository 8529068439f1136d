/*
 * Connects AccountPasswordActivity's view fields and clicks to a layout. The constructor looks up
 * each view by id in source, failing with the quoted description if a required view is missing or
 * of the wrong type. It forwards clicks on the confirm and back views to target.onClick through
 * debouncing listeners. unbind undoes this once, clearing the fields and listeners.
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

public class AccountPasswordActivity_ViewBinding implements Unbinder {
  private AccountPasswordActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewConfirm;

  private View viewBack;

  @UiThread
  public AccountPasswordActivity_ViewBinding(final AccountPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pwd_tv_title, "field 'tvTitle'", TextView.class);
    // The confirm view is both the tvSave field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.pwd_tv_confirm, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.pwd_tv_confirm, "field 'tvSave'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pelOriginPsd = Utils.findRequiredViewAsType(source, R.id.pwd_pe_orihin_psd, "field 'pelOriginPsd'", PasswordEditLayout.class);
    target.pelNewPsd = Utils.findRequiredViewAsType(source, R.id.pwd_pe_new_psd, "field 'pelNewPsd'", PasswordEditLayout.class);
    target.pelNew2Psd = Utils.findRequiredViewAsType(source, R.id.pwd_pe_new2_psd, "field 'pelNew2Psd'", PasswordEditLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.pwd_v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.pwd__iv_back, "method 'onClick'");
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
    AccountPasswordActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSave = null;
    target.pelOriginPsd = null;
    target.pelNewPsd = null;
    target.pelNew2Psd = null;
    target.vLine = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
