/*
 * Binds the activity's title TextView and timing RecyclerView from the given root view and wires
 * the back button to clickBack, then clears those references in unbind.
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

public class TimingSetNewActivity_ViewBinding implements Unbinder {
  private TimingSetNewActivity activityTarget;
  private View backButtonView;

  @UiThread
  public TimingSetNewActivity_ViewBinding(final TimingSetNewActivity target, View source) {
    activityTarget = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.timing_recycler, "field 'recyclerView'", RecyclerView.class);
    // The layout must contain header_back; otherwise findRequiredView throws with a message naming
    // the clickBack method.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    backButtonView = view;
    // ButterKnife's debouncing listener drops a second click posted before the first one is
    // handled, so a double tap calls clickBack once.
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
    TimingSetNewActivity target = activityTarget;
    // A second unbind throws, because activityTarget is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activityTarget = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
