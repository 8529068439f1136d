/*
 * Finds the activity's views in a root view, fills its @BindView fields and attaches the click
 * handlers for clickName, delUser, back and selectPwd. unbind undoes both steps. Clickable views
 * are also kept here so unbind can detach their listeners.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;

public class DoorlockUserAddEditActivity_ViewBinding implements Unbinder {
  private DoorlockUserAddEditActivity target;

  private View nameView;

  private View delView;

  private View editNameView;

  private View backView;

  private View selectPwdView;

  @UiThread
  public DoorlockUserAddEditActivity_ViewBinding(final DoorlockUserAddEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mTvTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.header_right, "field 'mTvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lockuser_name, "field 'mTvName' and method 'clickName'");
    target.mTvName = Utils.castView(view, R.id.tv_lockuser_name, "field 'mTvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    target.mTvSelpwd = Utils.findRequiredViewAsType(source, R.id.tv_doorlock_selpwd, "field 'mTvSelpwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_doorlock_del, "field 'mBtnDel' and method 'delUser'");
    target.mBtnDel = Utils.castView(view, R.id.btn_doorlock_del, "field 'mBtnDel'", Button.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delUser();
      }
    });
    target.mVline = Utils.findRequiredView(source, R.id.v_doorlock_selpwd_line, "field 'mVline'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_doorlock_pwd, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "method 'clickName'");
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doorlock_selpwd, "method 'selectPwd'");
    selectPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockUserAddEditActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSave = null;
    target.mTvName = null;
    target.mTvSelpwd = null;
    target.mBtnDel = null;
    target.mVline = null;
    target.recyclerView = null;

    // Clears each listener so these views no longer hold a reference to the activity.
    nameView.setOnClickListener(null);
    nameView = null;
    delView.setOnClickListener(null);
    delView = null;
    backView.setOnClickListener(null);
    backView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    selectPwdView.setOnClickListener(null);
    selectPwdView = null;
  }
}
