/*
 * A Butter Knife binding: the constructor finds the title TextView and the back button in source
 * and wires a debounced click on the back button to clickBack. unbind undoes both.
 */
package com.h3c.magic.router.mvp.ui.fastdiscovery.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class FastDiscoveryActivity_ViewBinding implements Unbinder {
  private FastDiscoveryActivity target;

  private View backView;

  @UiThread
  public FastDiscoveryActivity_ViewBinding(final FastDiscoveryActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or has the wrong type, and the description
    // string names the member in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.router_tv_fastdis_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.router_rl_fastdis_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastDiscoveryActivity target = this.target;
    // target is set to null first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
