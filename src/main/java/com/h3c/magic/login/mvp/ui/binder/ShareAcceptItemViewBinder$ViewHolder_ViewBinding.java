/*
 * Connects a ShareAcceptItemViewBinder.ViewHolder to its row. Six views are found by id and stored
 * on holder fields, and the delete and upgrade views get click listeners that call the holder's
 * clickDelete and clickUpgrade. The upgrade view is not stored on the holder; only this binding
 * keeps it, in the field view, so that unbind can detach its listener. unbind clears the holder
 * fields first, then both listeners, and throws if called twice.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class ShareAcceptItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ShareAcceptItemViewBinder.ViewHolder target;

  /**
   * view holds the upgrade view and view1 the delete view. In the constructor, the local variable
   * also named view hides this field, so the field is written as this.view there.
   */
  private View view;
  private View view1;

  @UiThread
  public ShareAcceptItemViewBinder$ViewHolder_ViewBinding(final ShareAcceptItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'llRoot'", LinearLayout.class);
    target.ivItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'ivItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.item_right_text, "field 'tvRightText'", TextView.class);
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.item_title_hint, "field 'tvHintText'", TextView.class);
    // The delete view is both a holder field and a click target, so it is cast to TextView and
    // also gets a listener.
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.item_delete, "field 'tvDelete'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete(p0);
      }
    });
    // No holder field receives this view, so it is looked up only for its click and its text names
    // only the method.
    view = Utils.findRequiredView(source, R.id.item_upgrade, "method 'clickUpgrade'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpgrade(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareAcceptItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivItemImg = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvHintText = null;
    target.tvDelete = null;

    // Both listeners are removed so the views stop calling into the released holder.
    view1.setOnClickListener(null);
    view1 = null;
    view.setOnClickListener(null);
    view = null;
  }
}
