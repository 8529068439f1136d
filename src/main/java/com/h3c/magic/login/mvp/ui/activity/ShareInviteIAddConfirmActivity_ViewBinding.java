/*
 * Connects the confirm-invite layout to its activity: the invited user's avatar, name and phone
 * views go into the activity's fields, and taps on the back icon and the add button call back()
 * and addSubmit(). The constructor runs on the UI thread once the layout exists, and unbind()
 * reverses each assignment and listener.
 */
package com.h3c.magic.login.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.CircleImageView;
import com.h3c.magic.login.R;

public class ShareInviteIAddConfirmActivity_ViewBinding implements Unbinder {
  private ShareInviteIAddConfirmActivity target;

  private View backView;

  private View addButtonView;

  @UiThread
  public ShareInviteIAddConfirmActivity_ViewBinding(final ShareInviteIAddConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CircleImageView; the
    // quoted text names the field in that error.
    target.ciInviteUserIcon = Utils.findRequiredViewAsType(source, R.id.ci_invite_user_icon, "field 'ciInviteUserIcon'", CircleImageView.class);
    target.inviteUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_name, "field 'inviteUserNameTv'", TextView.class);
    target.inviteUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_user_phone, "field 'inviteUserPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_confirm_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_add_btn, "method 'addSubmit'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInviteIAddConfirmActivity target = this.target;
    // A second unbind() fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciInviteUserIcon = null;
    target.inviteUserNameTv = null;
    target.inviteUserPhoneTv = null;

    // Listeners are detached so the held views no longer call into the closed activity.
    backView.setOnClickListener(null);
    backView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
