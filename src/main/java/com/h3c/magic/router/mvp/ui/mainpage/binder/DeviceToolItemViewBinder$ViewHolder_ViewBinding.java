/*
 * Fills the title, icon and hint fields of a DeviceToolItemViewBinder.ViewHolder from its item
 * view, and clears them in unbind. The constructor throws if the item layout lacks any of the
 * three ids or a view has the wrong class. unbind works once and throws on a repeat call.
 */
package com.h3c.magic.router.mvp.ui.mainpage.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DeviceToolItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DeviceToolItemViewBinder.ViewHolder holder;

  @UiThread
  public DeviceToolItemViewBinder$ViewHolder_ViewBinding(
      DeviceToolItemViewBinder.ViewHolder holder, View source) {
    this.holder = holder;

    // The id is spelled itme_title, and it must match the item layout exactly.
    holder.title = Utils.findRequiredViewAsType(source, R.id.itme_title, "field 'title'", TextView.class);
    holder.icon = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'icon'", ImageView.class);
    holder.hint = Utils.findRequiredViewAsType(source, R.id.item_hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceToolItemViewBinder.ViewHolder holder = this.holder;
    // The holder reference is nulled on the first call, so calling again throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.title = null;
    holder.icon = null;
    holder.hint = null;
  }
}
