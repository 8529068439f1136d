/*
 * Connects a BindUserActivity to its layout. The constructor finds each required view in the
 * source hierarchy and casts it into the activity's fields. Clicks on the back image and on the
 * bind button both go to the activity's single onClick, which has to tell them apart by view id.
 * unbind reverses this once, clearing the fields and the click listeners so the views no longer
 * reach the activity.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class BindUserActivity_ViewBinding implements Unbinder {
  private BindUserActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the back view.
   */
  private View ivBackView;

  private View btnBindView;

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.login_iv_bind_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.login_iv_bind_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_bind_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn_bind_login, "field 'mBtnBind' and method 'onClick'");
    target.mBtnBind = Utils.castView(view, R.id.login_btn_bind_login, "field 'mBtnBind'", TextView.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_tv_bind_user_agreement, "field 'mTvUserAgreement'", TextView.class);
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.login_cb_bind_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtPhone = null;
    target.mBtnBind = null;
    target.mTvUserAgreement = null;
    target.mCbUserAgreement = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
