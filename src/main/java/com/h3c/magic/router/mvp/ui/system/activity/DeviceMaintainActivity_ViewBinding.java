/*
 * Binds the activity's six view fields by id and routes clicks on the four menu items to its
 * onClick, then undoes all of it in unbind. The constructor keeps each clickable view in its own
 * field so that unbind can remove the listener later. unbind may be called only once.
 */
package com.h3c.magic.router.mvp.ui.system.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.system.view.SelectItemSystem;

public class DeviceMaintainActivity_ViewBinding implements Unbinder {
  private DeviceMaintainActivity target;

  private View viewSiSys;

  private View viewSiPort;

  private View viewSiLog;

  private View viewSiMothproof;

  @UiThread
  public DeviceMaintainActivity_ViewBinding(final DeviceMaintainActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing from the layout,
    // instead of leaving the field null.
    target.nsvRoot = Utils.findRequiredViewAsType(source, R.id.nsv_root, "field 'nsvRoot'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.si_sys, "field 'siSys' and method 'onClick'");
    target.siSys = Utils.castView(view, R.id.si_sys, "field 'siSys'", SelectItemSystem.class);
    viewSiSys = view;
    // Each listener forwards to the same onClick, which tells the items apart by id. The
    // debouncing base drops clicks that repeat in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_port, "field 'siPort' and method 'onClick'");
    target.siPort = Utils.castView(view, R.id.si_port, "field 'siPort'", SelectItemSystem.class);
    viewSiPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_log, "field 'siLog' and method 'onClick'");
    target.siLog = Utils.castView(view, R.id.si_log, "field 'siLog'", SelectItemSystem.class);
    viewSiLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_mothproof, "field 'siMothproof' and method 'onClick'");
    target.siMothproof = Utils.castView(view, R.id.si_mothproof, "field 'siMothproof'", SelectItemSystem.class);
    viewSiMothproof = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvPort = Utils.findRequiredViewAsType(source, R.id.rv_port, "field 'rvPort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails at the check above
    // instead of clearing the fields again.
    this.target = null;

    target.nsvRoot = null;
    target.siSys = null;
    target.siPort = null;
    target.siLog = null;
    target.siMothproof = null;
    target.rvPort = null;

    // Removing the listeners drops their references to the activity, along with the stored views.
    viewSiSys.setOnClickListener(null);
    viewSiSys = null;
    viewSiPort.setOnClickListener(null);
    viewSiPort = null;
    viewSiLog.setOnClickListener(null);
    viewSiLog = null;
    viewSiMothproof.setOnClickListener(null);
    viewSiMothproof = null;
  }
}
