/*
 * Wires the device row holder's name, icon, switch button and tips fields to views found by id in
 * the given source view, and sets all four back to null on unbind.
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

public class RoomDeviceItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RoomDeviceItemViewBinder.ViewHolder target;

  @UiThread
  public RoomDeviceItemViewBinder$ViewHolder_ViewBinding(RoomDeviceItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    // The switch is a third-party SwitchButton, so the layout must hold that type under this id or
    // the lookup throws.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'switchButton'", SwitchButton.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeviceItemViewBinder.ViewHolder target = this.target;
    // Only the first unbind succeeds; after the target is nulled below, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.switchButton = null;
    target.tips = null;
  }
}
