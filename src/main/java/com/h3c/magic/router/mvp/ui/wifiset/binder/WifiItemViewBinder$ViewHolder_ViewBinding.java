/*
 * Binds the five views of a WifiItemViewBinder row to its ViewHolder fields and clears them on
 * unbind. The same instance must not be unbound twice.
 */
package com.h3c.magic.router.mvp.ui.wifiset.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class WifiItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private WifiItemViewBinder.ViewHolder target;

  @UiThread
  public WifiItemViewBinder$ViewHolder_ViewBinding(WifiItemViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.ll_item, "field 'view'");
    // ll_view is the view that IdForTest tags in onBindViewHolder. As with the other fields, a
    // missing id throws IllegalStateException naming the field.
    target.ll_view = Utils.findRequiredView(source, R.id.add_id_for_test, "field 'll_view'");
    target.itemDivider = Utils.findRequiredView(source, R.id.item_divider, "field 'itemDivider'");
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiItemViewBinder.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ll_view = null;
    target.itemDivider = null;
    target.itemTitle = null;
    target.itemCheckBox = null;
  }
}
