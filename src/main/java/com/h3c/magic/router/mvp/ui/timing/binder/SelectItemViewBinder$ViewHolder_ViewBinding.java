/*
 * Wires a SelectItemViewBinder.ViewHolder to its inflated row. The constructor looks up the
 * required views by id, fills the holder's fields, and routes debounced clicks on the delete view
 * to clickDelete. unbind reverses this and may run only once.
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
import com.h3c.magic.router.mvp.ui.timing.view.SelectItemTiming;

public class SelectItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SelectItemViewBinder.ViewHolder target;

  private View deleteView;

  @UiThread
  public SelectItemViewBinder$ViewHolder_ViewBinding(final SelectItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.si = Utils.findRequiredViewAsType(source, R.id.item_si, "field 'si'", SelectItemTiming.class);
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.item_delete, "field 'tvDelete'", TextView.class);
    // The delete view is kept so that unbind can detach its click listener after the holder's
    // fields are nulled.
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.si = null;
    target.tvDelete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
