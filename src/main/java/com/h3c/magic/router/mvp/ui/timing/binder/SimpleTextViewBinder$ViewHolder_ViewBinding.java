/*
 * Wires a SimpleTextViewBinder.ViewHolder to its row. It fills tvText and divider from the
 * inflated view and routes debounced clicks on the text view to clickText. unbind clears the
 * fields and the listener, and throws if it is called a second time.
 */
package com.h3c.magic.router.mvp.ui.timing.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class SimpleTextViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SimpleTextViewBinder.ViewHolder target;

  private View textClickView;

  @UiThread
  public SimpleTextViewBinder$ViewHolder_ViewBinding(final SimpleTextViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_text, "field 'tvText' and method 'clickText'");
    target.tvText = Utils.castView(view, R.id.item_text, "field 'tvText'", TextView.class);
    // The text view is stored so unbind can remove its click listener.
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickText(v);
      }
    });
    // The divider is only looked up. No click handling is attached to it.
    target.divider = Utils.findRequiredView(source, R.id.item_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTextViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.divider = null;

    textClickView.setOnClickListener(null);
    textClickView = null;
  }
}
