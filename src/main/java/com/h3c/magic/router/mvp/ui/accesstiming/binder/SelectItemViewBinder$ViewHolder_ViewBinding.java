/*
 * Wires a SelectItemViewBinder row holder to its layout. The constructor stores the item view and
 * the delete label in the holder, routes their clicks to clickItem and clickDelete, and keeps both
 * views so unbind() can detach the listeners. unbind() may be called only once.
 */
package com.h3c.magic.router.mvp.ui.accesstiming.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;
import com.h3c.magic.router.mvp.ui.accesstiming.view.SelectItemAccessTime;

public class SelectItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SelectItemViewBinder.ViewHolder target;

  private View itemView;
  private View deleteView;

  @UiThread
  public SelectItemViewBinder$ViewHolder_ViewBinding(final SelectItemViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The row's main view serves as both field si and a click target, so one lookup fills the
    // field and attaches the handler.
    View view = Utils.findRequiredView(source, R.id.item_si, "field 'si' and method 'clickItem'");
    target.si = Utils.castView(view, R.id.item_si, "field 'si'", SelectItemAccessTime.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so the holder can forward it to ClickListener
        // together with its position.
        target.clickItem(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.item_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickDelete(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectItemViewBinder.ViewHolder target = this.target;
    // A second unbind() throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.si = null;
    target.tvDelete = null;

    itemView.setOnClickListener(null);
    itemView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
