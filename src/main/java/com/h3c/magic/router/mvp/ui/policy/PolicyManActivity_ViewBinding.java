/*
 * Binds the five policy rows of PolicyManActivity's layout to its onClick, and undoes that on
 * unbind. Each row is looked up as a required view and given a ButterKnife
 * DebouncingOnClickListener, which suppresses rapid repeat clicks and forwards the clicked view.
 * Each row is also kept in a field so unbind can detach it. unbind may run only once; a second
 * call throws because target is already null.
 */
package com.h3c.magic.router.mvp.ui.policy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class PolicyManActivity_ViewBinding implements Unbinder {
  private PolicyManActivity target;

  private View agreementView;

  private View policyView;

  private View policyRevokeView;

  private View rolationRevokeView;

  private View logoutServiceView;

  @UiThread
  public PolicyManActivity_ViewBinding(final PolicyManActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, so each of these ids must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.policy_v_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself, so the activity tells rows apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_v_policy, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_v_policy_revoke, "method 'onClick'");
    policyRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_v_rolation_revoke, "method 'onClick'");
    rolationRevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_v_logout_service, "method 'onClick'");
    logoutServiceView = view;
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
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity, which the
    // views would otherwise keep.
    agreementView.setOnClickListener(null);
    agreementView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    policyRevokeView.setOnClickListener(null);
    policyRevokeView = null;
    rolationRevokeView.setOnClickListener(null);
    rolationRevokeView = null;
    logoutServiceView.setOnClickListener(null);
    logoutServiceView = null;
  }
}
