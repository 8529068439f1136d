/*
 * Links the views of one SelectRoomDeviceViewBinder.ViewHolder row to the holder fields that
 * onBindViewHolder fills: the constructor looks up five views by id and stores them on the holder,
 * and unbind sets those fields back to null. Utils.findRequiredView and findRequiredViewAsType
 * throw if an id is missing or the view has another type, so the row layout must contain all five
 * ids.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class SelectRoomDeviceViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SelectRoomDeviceViewBinder.ViewHolder target;

  @UiThread
  public SelectRoomDeviceViewBinder$ViewHolder_ViewBinding(SelectRoomDeviceViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.ll_item, "field 'view'");
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTitleHint = Utils.findRequiredViewAsType(source, R.id.item_title_hint, "field 'itemTitleHint'", TextView.class);
      target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'itemCheckBox'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectRoomDeviceViewBinder.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row views once the binding is
    // released.
    target.view = null;
    target.itemImage = null;
    target.itemTitle = null;
    target.itemTitleHint = null;
    target.itemCheckBox= null;
  }
}
