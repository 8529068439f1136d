/*
 * Binds OperatorsPhoneActivity's operator list into its recyclerView field and sends debounced
 * clicks on the header back view to its back method. unbind, which throws if called twice, nulls
 * the field and detaches that listener.
 */
package com.h3c.magic.router.mvp.ui.guide.v4.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class OperatorsPhoneActivity_ViewBinding implements Unbinder {
  private OperatorsPhoneActivity target;

  /**
   * Held only so unbind can remove its listener, since the activity has no field for this view.
   */
  private View backView;

  @UiThread
  public OperatorsPhoneActivity_ViewBinding(final OperatorsPhoneActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_call_phones, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.header_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorsPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
