/*
 * Wires the two-switch row holder's paired views, a name, icon, switch button and tips for each of
 * the two channels, to views found by id in the source view. Unbinding nulls all eight fields and
 * forgets the target. The ids come in pairs ending in 1 and 2, and each lookup must find a view of
 * the expected type.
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

public class RoomSwitch2ItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RoomSwitch2ItemViewBinder.ViewHolder target;

  @UiThread
  public RoomSwitch2ItemViewBinder$ViewHolder_ViewBinding(RoomSwitch2ItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.name1 = Utils.findRequiredViewAsType(source, R.id.item_name1, "field 'name1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.item_name2, "field 'name2'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.item_img1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.item_img2, "field 'icon2'", ImageView.class);
    // Both switches must be SwitchButton views in the layout.
    target.switchButton1 = Utils.findRequiredViewAsType(source, R.id.item_switch1, "field 'switchButton1'", SwitchButton.class);
    target.switchButton2 = Utils.findRequiredViewAsType(source, R.id.item_switch2, "field 'switchButton2'", SwitchButton.class);
    target.tips1 = Utils.findRequiredViewAsType(source, R.id.item_tips1, "field 'tips1'", TextView.class);
    target.tips2 = Utils.findRequiredViewAsType(source, R.id.item_tips2, "field 'tips2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSwitch2ItemViewBinder.ViewHolder target = this.target;
    // The target is cleared right after this check, so a second unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name1 = null;
    target.name2 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.switchButton1 = null;
    target.switchButton2 = null;
    target.tips1 = null;
    target.tips2 = null;
  }
}
