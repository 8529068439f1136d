/*
 * ButterKnife binding for FaultyDeviceListActivity. The constructor finds the title TextView, the
 * right-header TextView and the RecyclerView by id, assigns them to the activity's fields, and
 * wires the back button to back() through a debouncing listener; unbind clears those fields and
 * the listener.
 */
package com.h3c.magic.app.mvp.ui.faultyDevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class FaultyDeviceListActivity_ViewBinding implements Unbinder {
  private FaultyDeviceListActivity target;

  private View backView;

  @UiThread
  public FaultyDeviceListActivity_ViewBinding(final FaultyDeviceListActivity target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(view, R.id.header_right, "field 'tvEdit'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(view, R.id.header_back, "method 'back'");
    backView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one.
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
    FaultyDeviceListActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEdit = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
