/*
 * Binds AccessDeviceInfoTypeBrandActivity's header title, search box, save and clear buttons and
 * list view to its fields, and connects the save, clear and back views to their handlers with
 * ButterKnife. unbind nulls the fields and removes the three listeners, and it may run only once
 * per binding.
 */
package com.h3c.magic.router.mvp.ui.mainpage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class AccessDeviceInfoTypeBrandActivity_ViewBinding implements Unbinder {
  private AccessDeviceInfoTypeBrandActivity target;

  private View saveView;

  private View clearView;

  private View backView;

  @UiThread
  public AccessDeviceInfoTypeBrandActivity_ViewBinding(final AccessDeviceInfoTypeBrandActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.mEtEdit = Utils.findRequiredViewAsType(source, R.id.search_et_text, "field 'mEtEdit'", EditText.class);
    // Save and clear need both a field and a click handler, so each view is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.header_save_iv, "field 'saveBtn' and method 'save'");
    target.saveBtn = Utils.castView(view, R.id.header_save_iv, "field 'saveBtn'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv_clear_edit, "field 'clearEditBtn' and method 'clearSearch'");
    target.clearEditBtn = Utils.castView(view, R.id.search_iv_clear_edit, "field 'clearEditBtn'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    // Back has only a handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessDeviceInfoTypeBrandActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.mEtEdit = null;
    target.saveBtn = null;
    target.clearEditBtn = null;
    target.listView = null;

    // Only the three clickable views had listeners set, so only they are reset.
    saveView.setOnClickListener(null);
    saveView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
