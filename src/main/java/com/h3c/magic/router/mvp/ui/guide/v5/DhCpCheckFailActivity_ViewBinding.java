/*
 * Binds the activity's annotated views and click handlers to the inflated layout and undoes that
 * in unbind. The constructor looks up each required view, assigns the three view fields, keeps the
 * four clicked views, and sets debounced listeners that call skipNetSet, back, goOperatorPhone and
 * recheck. unbind clears the target first, then the fields and listeners.
 */
package com.h3c.magic.router.mvp.ui.guide.v5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DhCpCheckFailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DhCpCheckFailActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View skipView;

  private View backView;

  private View operatorView;

  private View recheckView;

  @UiThread
  public DhCpCheckFailActivity_ViewBinding(final DhCpCheckFailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.cable_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.llSmallHead = Utils.findRequiredViewAsType(source, R.id.cable_small_head_layout, "field 'llSmallHead'", LinearLayout.class);
    // One lookup serves both the tvSkip field and the skipNetSet click, so the same view is cast
    // for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.guide_skip_net_set, "field 'tvSkip' and method 'skipNetSet'");
    target.tvSkip = Utils.castView(view, R.id.guide_skip_net_set, "field 'tvSkip'", TextView.class);
    skipView = view;
    // DebouncingOnClickListener drops taps arriving in quick succession, so rapid repeated taps
    // reach skipNetSet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skipNetSet();
      }
    });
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
    DhCpCheckFailActivity target = this.target;
    // A second unbind throws instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.llSmallHead = null;
    target.tvSkip = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listener classes.
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
    operatorView.setOnClickListener(null);
    operatorView = null;
    recheckView.setOnClickListener(null);
    recheckView = null;
  }
}
