/*
 * Looks up the four child views of a lock row by id and assigns them to the holder's fields, then
 * clears them on unbind. Construction fills every field, and unbind may run only once afterwards.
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

public class LockItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private LockItemViewBinder.ViewHolder target;

  @UiThread
  public LockItemViewBinder$ViewHolder_ViewBinding(LockItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout or the view has another class, so
    // all four ids must stay in the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'switchButton'", SwitchButton.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.item_tv_offline, "field 'tvOffline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockItemViewBinder.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
    target.switchButton = null;
    target.tvOffline = null;
  }
}
