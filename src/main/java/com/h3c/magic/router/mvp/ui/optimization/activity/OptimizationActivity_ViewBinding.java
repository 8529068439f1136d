/*
 * Connects an OptimizationActivity to its inflated layout: the constructor looks up each required
 * view by id into the activity's fields. It wires the start and back views to start() and
 * clickBack() through debouncing click listeners. unbind reverses all of this, nulling the fields
 * and removing the listeners, which is why the activity checks roundView for null in deferred
 * callbacks.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.roundview.RoundView;
import com.h3c.magic.router.R;

public class OptimizationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind throws IllegalStateException.
   */
  private OptimizationActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewTvStart;

  private View viewHeaderBack;

  @UiThread
  public OptimizationActivity_ViewBinding(final OptimizationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing from the layout.
    target.roundView = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'roundView'", RoundView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewTvStart = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap cannot
    // open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_optimization_suggest, "field 'llSuggest'", LinearLayout.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_optimization_suggest, "field 'tvSuggest'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvStatusChain = Utils.findRequiredViewAsType(source, R.id.tv_status_chain, "field 'tvStatusChain'", TextView.class);
    target.tvStatusSource = Utils.findRequiredViewAsType(source, R.id.tv_status_source, "field 'tvStatusSource'", TextView.class);
    // header_back has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundView = null;
    target.tvStart = null;
    target.llSuggest = null;
    target.tvSuggest = null;
    target.llStatus = null;
    target.tvStatusChain = null;
    target.tvStatusSource = null;

    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
