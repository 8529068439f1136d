/*
 * Binds ToolsListActivity's views from a root view and removes those bindings again. The
 * constructor finds the list view and two clickable views, and debounced click listeners forward
 * to clickBack and jumpToFunOrder. unbind reverses all of this.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class ToolsListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this null value is what makes a second unbind throw.
   */
  private ToolsListActivity target;

  private View backView;

  private View functionOrderView;

  @UiThread
  public ToolsListActivity_ViewBinding(final ToolsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is not in the layout, so a
    // layout without these views fails at bind time, not at the first click.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.router_rv_tools_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.router_rl_tools_back, "method 'clickBack'");
    backView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one another, so quick
    // double taps do not run clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.router_function_order, "method 'jumpToFunOrder'");
    functionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToFunOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeated
    // unbind hits the guard instead of touching views that are already released.
    ToolsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    functionOrderView.setOnClickListener(null);
    functionOrderView = null;
  }
}
