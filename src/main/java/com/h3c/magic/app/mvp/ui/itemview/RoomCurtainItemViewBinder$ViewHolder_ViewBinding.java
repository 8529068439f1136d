/*
 * Wires the curtain row holder's name, icon, seek bar and tips fields to views found by id in the
 * given source view, and nulls them again on unbind.
 */
package com.h3c.magic.app.mvp.ui.itemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class RoomCurtainItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RoomCurtainItemViewBinder.ViewHolder target;

  @UiThread
  public RoomCurtainItemViewBinder$ViewHolder_ViewBinding(RoomCurtainItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the layout has no view with this id or it has another type; the
    // quoted string names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.curtainSb = Utils.findRequiredViewAsType(source, R.id.item_cursb, "field 'curtainSb'", SeekBar.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomCurtainItemViewBinder.ViewHolder target = this.target;
    // A binding can be cleared only once: the target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.curtainSb = null;
    target.tips = null;
  }
}
