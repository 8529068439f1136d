/*
 * Binds AdminSetAdminFragment's recyclerView to rv_adminset_admin in the given root. It throws if
 * that view is missing or is not a RecyclerView. unbind clears the field once and throws if called
 * again.
 */
package com.h3c.magic.login.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class AdminSetAdminFragment_ViewBinding implements Unbinder {
  private AdminSetAdminFragment target;

  @UiThread
  public AdminSetAdminFragment_ViewBinding(AdminSetAdminFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_adminset_admin, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminSetAdminFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the guard above.
    this.target = null;

    target.recyclerView = null;
  }
}
