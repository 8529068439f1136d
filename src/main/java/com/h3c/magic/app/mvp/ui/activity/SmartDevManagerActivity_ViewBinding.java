/*
 * Connects SmartDevManagerActivity's annotated fields and click handlers to views under a root
 * view, and undoes that in unbind. The constructor looks up each view by id, assigns the typed
 * fields and attaches one click listener per handler. It keeps the clicked views in fields so
 * unbind can detach them. Each required lookup must find a view of the expected type, otherwise it
 * fails with the given description string. unbind may run once; a second call throws because
 * target has been cleared.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class SmartDevManagerActivity_ViewBinding implements Unbinder {
  private SmartDevManagerActivity target;

  private View editView;

  private View selectAllView;

  private View deleteView;

  private View linkCheckView;

  private View backView;

  @UiThread
  public SmartDevManagerActivity_ViewBinding(SmartDevManagerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_right, "field 'tvEdit' and method 'toggleEditMode'");
    target.tvEdit = Utils.castView(view, R.id.header_right, "field 'tvEdit'", TextView.class);
    editView = view;
    // Debounced so rapid repeat taps dispatch once; the clicked view is cast to TextView because
    // toggleEditMode takes one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEditMode(Utils.castParam(p0, "doClick", 0, "toggleEditMode", 0, TextView.class));
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'selectAll'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
    // No field is bound for this view or the back view; they are looked up only for their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.si_link_check, "method 'openLinkChek'");
    linkCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLinkChek();
      }
    });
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
    SmartDevManagerActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEdit = null;
    target.recyclerView = null;
    target.rlEdit = null;
    target.tvSelectAll = null;
    target.tvDelete = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the handlers.
    editView.setOnClickListener(null);
    editView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    linkCheckView.setOnClickListener(null);
    linkCheckView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
