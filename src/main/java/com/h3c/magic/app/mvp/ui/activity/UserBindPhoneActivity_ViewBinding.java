/*
 * Wires UserBindPhoneActivity's four view fields and its two click handlers to views found under a
 * given root, and undoes that wiring on unbind. Clicks on next_btn and back_btn go through
 * DebouncingOnClickListener into target.onClick. The two button views are kept so their listeners
 * can be removed later.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class UserBindPhoneActivity_ViewBinding implements Unbinder {
  private UserBindPhoneActivity target;

  private View view2131230963;

  private View view2131231878;

  @UiThread
  public UserBindPhoneActivity_ViewBinding(final UserBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or of the wrong type, the lookup throws an exception naming the
    // field.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.bind_et_phone, "field 'mEtPhone'", EditText.class);
    // next_btn is both the mTvGet field and a click source, so it is looked up once, cast, and
    // kept in view2131231878.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mTvGet' and method 'onClick'");
    target.mTvGet = Utils.castView(view, R.id.next_btn, "field 'mTvGet'", TextView.class);
    view2131231878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131230963 = view;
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
    UserBindPhoneActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mTvGet = null;
    target.titleTv = null;
    target.hintTv = null;

    // Removing the listeners stops the buttons from calling back into the activity after
    // unbinding.
    view2131231878.setOnClickListener(null);
    view2131231878 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
  }
}
