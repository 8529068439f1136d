/*
 * Binds the activity's header text and list fields to views looked up in the given source view,
 * and wires the back and add buttons to back() and add(). unbind() clears the two view fields.
 */
package com.h3c.magic.smartdev.mvp.ui.addnet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.smartdev.R;

public class SmartDevScanAddActivity_ViewBinding implements Unbinder {
  private SmartDevScanAddActivity target;

  @UiThread
  public SmartDevScanAddActivity_ViewBinding(final SmartDevScanAddActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout mismatch surfaces here at binding time.
    target.mRouterName = Utils.findRequiredViewAsType(source, R.id.key_add_router_name, "field 'mRouterName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_smartdev_list, "field 'recyclerView'", RecyclerView.class);
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // on add calls add() once.
    Utils.findRequiredView(source, R.id.smartdev_iv_back, "method 'back'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    Utils.findRequiredView(source, R.id.btn_add_complete, "method 'add'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRouterName = null;
    target.recyclerView = null;
    target = null;
  }
}
