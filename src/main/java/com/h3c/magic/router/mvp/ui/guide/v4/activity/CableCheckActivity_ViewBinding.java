/*
 * Binds CableCheckActivity's scroll view and small header into its fields and attaches debounced
 * click listeners that call its back, operator-phone, skip and recheck methods. unbind, valid
 * once, nulls the two fields and detaches all four listeners.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class CableCheckActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field. A null value means the bindings were already released, and a repeated
   * call throws.
   */
  private CableCheckActivity target;

  /**
   * The four click sources are held only for unbind, since the activity keeps no field for them.
   */
  private View backView;

  private View operatorView;

  private View skipNetSetView;

  private View recheckView;

  @UiThread
  public CableCheckActivity_ViewBinding(final CableCheckActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.cable_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.llSmallHead = Utils.findRequiredViewAsType(source, R.id.cable_small_head_layout, "field 'llSmallHead'", LinearLayout.class);
    View view;
    // Each click view is bound only for its method, so a missing id fails with the method name in
    // the exception message.
    view = Utils.findRequiredView(source, R.id.cable_head_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operator, "method 'goOperatorPhone'");
    operatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goOperatorPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_skip_net_set, "method 'skipNetSet'");
    skipNetSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skipNetSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_recheck_net, "method 'recheck'");
    recheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.recheck();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CableCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llSmallHead = null;

    // Detaching each listener drops the views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
    skipNetSetView.setOnClickListener(null);
    skipNetSetView = null;
    recheckView.setOnClickListener(null);
    recheckView = null;
  }
}
