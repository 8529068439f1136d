/*
 * Binds the activity's views from a source view and wires the start and back clicks to its start()
 * and clickBack() methods; unbind undoes both.
 */
package com.h3c.magic.router.mvp.ui.optimization.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.ProgressChannelView;
import com.h3c.magic.commonres.view.smartdev.RadarScanView;
import com.h3c.magic.router.R;

public class ChannelOptimizationActivity_ViewBinding implements Unbinder {
  private ChannelOptimizationActivity target;

  /**
   * Kept only so that unbind can clear their click listeners.
   */
  private View startView;
  private View backView;

  @UiThread
  public ChannelOptimizationActivity_ViewBinding(ChannelOptimizationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from source, naming the field or method
    // in its message; tv_start is both a bound field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'start'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap shows the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    target.mRadarScan = Utils.findRequiredViewAsType(source, R.id.channel_radar_scan, "field 'mRadarScan'", RadarScanView.class);
    target.progressChannelView = Utils.findRequiredViewAsType(source, R.id.progress_channel, "field 'progressChannelView'", ProgressChannelView.class);
    target.mRaderDes = Utils.findRequiredViewAsType(source, R.id.channel_radar_des, "field 'mRaderDes'", TextView.class);
    target.mChannelStatus = Utils.findRequiredViewAsType(source, R.id.channel_grade_status, "field 'mChannelStatus'", TextView.class);
    target.mRlChannelTop = Utils.findRequiredViewAsType(source, R.id.rl_channel_radar, "field 'mRlChannelTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    backView = view;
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
    ChannelOptimizationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the activity.
    this.target = null;

    target.tvStart = null;
    target.mRadarScan = null;
    target.progressChannelView = null;
    target.mRaderDes = null;
    target.mChannelStatus = null;
    target.mRlChannelTop = null;

    startView.setOnClickListener(null);
    startView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
