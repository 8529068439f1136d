/*
 * Binds the confirm and cancel buttons of PolicyRevokeActivity to its onClick with ButterKnife
 * debouncing listeners. Each view is kept so unbind can detach it, and unbind throws if called
 * twice.
 */
package com.h3c.magic.router.mvp.ui.policy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class PolicyRevokeActivity_ViewBinding implements Unbinder {
  private PolicyRevokeActivity target;

  private View confirmView;

  private View cancelView;

  @UiThread
  public PolicyRevokeActivity_ViewBinding(final PolicyRevokeActivity target, View source) {
    this.target = target;

    View view;
    // Both ids must be in the layout, or findRequiredView throws during binding.
    view = Utils.findRequiredView(source, R.id.policy_revoke_tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, and onClick branches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_revoke_tv_cancle, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
