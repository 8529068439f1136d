/*
 * Links DetectionListActivity's layout views to its fields and sends clicks on the restart and
 * back views to its onClick. The constructor looks up each view by id and throws if one is missing
 * or has the wrong type. unbind undoes this once, clearing the fields and both listeners.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DetectionListActivity_ViewBinding implements Unbinder {
  private DetectionListActivity target;

  private View restartDetectionView;

  private View headerBackView;

  @UiThread
  public DetectionListActivity_ViewBinding(final DetectionListActivity target, View source) {
    this.target = target;

    View view;
    target.detectingHint = Utils.findRequiredViewAsType(source, R.id.detecting_hint_tv, "field 'detectingHint'", TextView.class);
    target.rvDetectionList = Utils.findRequiredViewAsType(source, R.id.detection_list, "field 'rvDetectionList'", RecyclerView.class);
    // The restart view is both stored in btnRestart and given the click listener, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.restart_detection, "field 'btnRestart' and method 'onClick'");
    target.btnRestart = Utils.castView(view, R.id.restart_detection, "field 'btnRestart'", TextView.class);
    restartDetectionView = view;
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled, so a double tap starts only one run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field; it is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    headerBackView = view;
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
    DetectionListActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detectingHint = null;
    target.rvDetectionList = null;
    target.btnRestart = null;

    restartDetectionView.setOnClickListener(null);
    restartDetectionView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
