/*
 * Binds DetectionResultActivity's views from a root view: it stores the result list in the
 * activity's field and hooks the back and restart views to the activity's single onClick through
 * debouncing listeners. unbind reverses this once, clearing the list field and both listeners and
 * dropping the view references.
 */
package com.h3c.magic.router.mvp.ui.detection.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DetectionResultActivity_ViewBinding implements Unbinder {
  private DetectionResultActivity target;

  private View headerBackView;

  private View restartButtonView;

  @UiThread
  public DetectionResultActivity_ViewBinding(final DetectionResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field or method when the layout lacks
    // the id.
    target.resultListRv = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultListRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.restart_btn, "method 'onClick'");
    restartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of releasing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultListRv = null;

    headerBackView.setOnClickListener(null);
    headerBackView = null;
    restartButtonView.setOnClickListener(null);
    restartButtonView = null;
  }
}
