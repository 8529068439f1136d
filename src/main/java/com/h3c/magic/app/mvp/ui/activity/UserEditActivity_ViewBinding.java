/*
 * Connects UserEditActivity to the views of its inflated layout and sends clicks from eight of
 * those views to the activity's single onClick method. The constructor looks up each view by id,
 * casts it to its field type and stores it on the activity. Each clickable view is also kept in a
 * local field and given a debouncing listener that calls target.onClick with the clicked view.
 * unbind reverses this: it clears the activity's fields, detaches every listener and drops the
 * kept views. unbind may run only once.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.app.mvp.ui.view.SelectItemUserEdit;
import com.h3c.magic.commonres.view.CircleImageView;

public class UserEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings have been cleared, which makes a
   * second unbind throw.
   */
  private UserEditActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners later. Each listener's
   * anonymous class holds a reference to the activity.
   */
  private View siUserNameView;

  private View siUserPwdView;

  private View siAccountBindView;

  private View siPhoneBindView;

  private View backView;

  private View userBtnView;

  private View logoutView;

  private View signoutView;

  @UiThread
  public UserEditActivity_ViewBinding(final UserEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // CircleImageView. The quoted description is used only in that error message.
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.my_user_icon, "field 'userIconIv'", CircleImageView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_useredit_main, "field 'mLlMain'", LinearLayout.class);
    target.siUserUid = Utils.findRequiredViewAsType(source, R.id.si_useredit_phone, "field 'siUserUid'", SelectItemUserEdit.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.si_useredit_name, "field 'siUserName' and method 'onClick'");
    // castView checks the view already found rather than searching again. One lookup therefore
    // serves both the field and the listener.
    target.siUserName = Utils.castView(view, R.id.si_useredit_name, "field 'siUserName'", SelectItemUserEdit.class);
    siUserNameView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread. A fast double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick and passes the clicked view. The activity must
        // tell the actions apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_useredit_modpwd, "field 'siUserPwd' and method 'onClick'");
    target.siUserPwd = Utils.castView(view, R.id.si_useredit_modpwd, "field 'siUserPwd'", SelectItemUserEdit.class);
    siUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_useredit_accountbind, "field 'siAccountBind' and method 'onClick'");
    target.siAccountBind = Utils.castView(view, R.id.si_useredit_accountbind, "field 'siAccountBind'", SelectItemUserEdit.class);
    siAccountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_useredit_phonebind, "field 'siPhoneBind' and method 'onClick'");
    target.siPhoneBind = Utils.castView(view, R.id.si_useredit_phonebind, "field 'siPhoneBind'", SelectItemUserEdit.class);
    siPhoneBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field on the activity, only the click method. Its reference is kept
    // here so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_useredit_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_btn, "method 'onClick'");
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_useredit_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_useredit_signout, "method 'onClick'");
    signoutView = view;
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
    UserEditActivity target = this.target;
    // Reading target into a local and nulling the field first turns a repeated unbind into an
    // exception rather than a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIconIv = null;
    target.mLlMain = null;
    target.siUserUid = null;
    target.siUserName = null;
    target.siUserPwd = null;
    target.siAccountBind = null;
    target.siPhoneBind = null;

    // Setting each listener to null drops the view's path back to the activity through the
    // anonymous listener. The kept reference is then cleared as well.
    siUserNameView.setOnClickListener(null);
    siUserNameView = null;
    siUserPwdView.setOnClickListener(null);
    siUserPwdView = null;
    siAccountBindView.setOnClickListener(null);
    siAccountBindView = null;
    siPhoneBindView.setOnClickListener(null);
    siPhoneBindView = null;
    backView.setOnClickListener(null);
    backView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    signoutView.setOnClickListener(null);
    signoutView = null;
  }
}
