/*
 * Wires the default row holder's name, icon and tips fields to views found by id in the source
 * view, and clears them on unbind.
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

public class RoomDefaultItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RoomDefaultItemViewBinder.ViewHolder target;

  @UiThread
  public RoomDefaultItemViewBinder$ViewHolder_ViewBinding(RoomDefaultItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDefaultItemViewBinder.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.tips = null;
  }
}
