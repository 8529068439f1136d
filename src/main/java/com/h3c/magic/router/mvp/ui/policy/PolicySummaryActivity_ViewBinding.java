/*
 * Binds PolicySummaryActivity's description TextView into its field and its two jump rows to
 * onClick, then reverses both in unbind. The rows get ButterKnife debouncing listeners that
 * forward the clicked view. unbind may run only once.
 */
package com.h3c.magic.router.mvp.ui.policy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class PolicySummaryActivity_ViewBinding implements Unbinder {
  private PolicySummaryActivity target;

  private View detailJumpView;

  private View thirdInfoListJumpView;

  @UiThread
  public PolicySummaryActivity_ViewBinding(final PolicySummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is a TextView, failing on a missing id or a
    // wrong type.
    target.policyDataDesc = Utils.findRequiredViewAsType(source, R.id.policy_summary_data_desc, "field 'policyDataDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.policy_summary_detail_jump, "method 'onClick'");
    detailJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_summary_third_info_list_jump, "method 'onClick'");
    thirdInfoListJumpView = view;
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
    // The local copy lets the field be cleared first while still reaching the activity to null its
    // bound TextView.
    PolicySummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyDataDesc = null;

    detailJumpView.setOnClickListener(null);
    detailJumpView = null;
    thirdInfoListJumpView.setOnClickListener(null);
    thirdInfoListJumpView = null;
  }
}
