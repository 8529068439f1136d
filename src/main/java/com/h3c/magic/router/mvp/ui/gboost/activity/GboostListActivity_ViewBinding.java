/*
 * Binds GboostListActivity's title view, list view and back button from the root view, and clears
 * those references again on unbind.
 */
package com.h3c.magic.router.mvp.ui.gboost.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class GboostListActivity_ViewBinding implements Unbinder {
  private GboostListActivity target;

  private View headerBackView;

  @UiThread
  public GboostListActivity_ViewBinding(final GboostListActivity target, View source) {
    this.target = target;

    View view;
    // All three views are required: if the layout lacks an id, the lookup throws, naming the field
    // or method in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.gboostList = Utils.findRequiredViewAsType(source, R.id.rv_gboost_list, "field 'gboostList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    headerBackView = view;
    // The debouncing listener ignores repeated rapid clicks, so a quick double tap does not call
    // back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GboostListActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gboostList = null;

    // Removing the listener drops the click handler's reference to the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
