/*
 * Wires a room row holder's name, icon and switch fields to views found by id, and clears them
 * again on unbind. The constructor fills the fields; unbind empties them once, and a second call
 * throws.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.app.R;
import com.kyleduo.switchbutton.SwitchButton;

public class BaseRoomItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private BaseRoomItemViewBinder.ViewHolder target;

  @UiThread
  public BaseRoomItemViewBinder$ViewHolder_ViewBinding(BaseRoomItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so the row layout must
    // contain all three ids with these view classes.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRoomItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    // Dropping the view references lets the row views be collected even if the holder is still
    // referenced.
    target.name = null;
    target.icon = null;
    target.switchButton = null;
  }
}
