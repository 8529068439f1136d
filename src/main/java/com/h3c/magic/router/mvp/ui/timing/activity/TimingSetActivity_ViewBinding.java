/*
 * Binds TimingSetActivity's views from a root view. The constructor looks up the title TextView
 * and the RecyclerView through Utils, which fails when a required id is missing. It also routes
 * clicks on the back header to clickBack through a debouncing listener. unbind reverses this once,
 * clearing the view fields and the click listener.
 */
package com.h3c.magic.router.mvp.ui.timing.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class TimingSetActivity_ViewBinding implements Unbinder {
  private TimingSetActivity target;

  private View headerBackView;

  @UiThread
  public TimingSetActivity_ViewBinding(final TimingSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.timing_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingSetActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class that holds the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
