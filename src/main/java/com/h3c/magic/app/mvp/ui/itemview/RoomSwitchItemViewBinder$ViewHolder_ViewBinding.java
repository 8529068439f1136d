/*
 * Binds the five views of a room switch row to the holder's fields and clears them again.
 * ButterKnife.bind in the holder's constructor finds this class by name and calls this
 * constructor. Each view is looked up by id in the source view. unbind nulls the same fields.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.kyleduo.switchbutton.SwitchButton;

public class RoomSwitchItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RoomSwitchItemViewBinder.ViewHolder target;

  @UiThread
  public RoomSwitchItemViewBinder$ViewHolder_ViewBinding(RoomSwitchItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.switchButton1 = Utils.findRequiredViewAsType(source, R.id.item_switch1, "field 'switchButton1'", SwitchButton.class);
    target.switchButton2 = Utils.findRequiredViewAsType(source, R.id.item_switch2, "field 'switchButton2'", SwitchButton.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSwitchItemViewBinder.ViewHolder target = this.target;
    // unbind works only once. target is nulled before the fields, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.switchButton1 = null;
    target.switchButton2 = null;
    target.tips = null;
  }
}
