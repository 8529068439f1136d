/*
 * Binds a SelectRoomItemViewBinder.ViewHolder. It finds the SelectItemAdmin row and the delete
 * TextView by id, stores them on the holder, and routes their clicks to the holder's clickItem and
 * clickDelete. siView and siView1 keep the two clicked views, so unbind can remove their listeners
 * after it clears the holder fields.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class SelectRoomItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SelectRoomItemViewBinder.ViewHolder target;

  private View siView;
  private View siView1;

  @UiThread
  public SelectRoomItemViewBinder$ViewHolder_ViewBinding(final SelectRoomItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // castView checks that the found view is a SelectItemAdmin and throws, naming the field, if it
    // is not.
    view = Utils.findRequiredView(source, R.id.item_si, "field 'si' and method 'clickItem'");
    target.si = Utils.castView(view, R.id.item_si, "field 'si'", com.h3c.magic.login.mvp.ui.binder.SelectItemAdmin.class);
    siView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap reaches clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.item_delete, "field 'tvDelete'", TextView.class);
    siView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectRoomItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.si = null;
    target.tvDelete = null;

    // The listeners are detached so the views no longer call into the released holder.
    siView.setOnClickListener(null);
    siView = null;
    siView1.setOnClickListener(null);
    siView1 = null;
  }
}
