/*
 * Binds ToolsOrderActivity's two panels, its RecyclerView, and the back and save views. Debounced
 * clicks forward to clickBack and save. unbind clears the fields and listeners, and a second
 * unbind throws.
 */
package com.h3c.magic.router.mvp.ui.tools.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class ToolsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null value is what makes a second unbind throw.
   */
  private ToolsOrderActivity target;

  private View backView;

  private View saveView;

  @UiThread
  public ToolsOrderActivity_ViewBinding(final ToolsOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes binding throw at once, so headerTitleRl and
    // relativeLayout are never null while the bindings are active.
    target.headerTitleRl = Utils.findRequiredViewAsType(source, R.id.router_rl_tools_title, "field 'headerTitleRl'", RelativeLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_rl, "field 'relativeLayout'", RelativeLayout.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.router_rv_tools_content, "field 'mRvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.router_rl_tools_back, "method 'clickBack'");
    backView = view;
    // The debounce drops quick repeat taps, so a double tap does not start the exit animations
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
    // With the debounce, a double tap on save does not call saveToolOrder twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is cleared before the views are released, so a repeated unbind hits the
    // guard.
    ToolsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any later use of the views from the activity throws instead of
    // working on views that are no longer bound.
    target.headerTitleRl = null;
    target.relativeLayout = null;
    target.mRvContent = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
