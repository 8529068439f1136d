/*
 * Connects DoorlockUserMgrActivity to its layout. The constructor finds the list view and the
 * empty/error text, stores them in the activity's fields, and attaches debounced click listeners
 * that call retryGetData, back and create. The clickable views are kept in fields so that unbind
 * can later remove their listeners and clear the activity's view fields.
 */
package com.h3c.magic.smartdev.mvp.ui.doorlock.activity;

import com.h3c.magic.smartdev.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class DoorlockUserMgrActivity_ViewBinding implements Unbinder {
  private DoorlockUserMgrActivity target;

  private View emptyOrErrView;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public DoorlockUserMgrActivity_ViewBinding(final DoorlockUserMgrActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_doorlock_usermgr, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the mTvEmptyOrErr field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_doorlock_empty_or_err, "field 'mTvEmptyOrErr' and method 'retryGetData'");
    target.mTvEmptyOrErr = Utils.castView(view, R.id.tv_doorlock_empty_or_err, "field 'mTvEmptyOrErr'", TextView.class);
    emptyOrErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retryGetData();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'create'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.create();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorlockUserMgrActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvEmptyOrErr = null;

    // Removing the listeners drops their references to the activity before the view references are
    // cleared.
    emptyOrErrView.setOnClickListener(null);
    emptyOrErrView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
