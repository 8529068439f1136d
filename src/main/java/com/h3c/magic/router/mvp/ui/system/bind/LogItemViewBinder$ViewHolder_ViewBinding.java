/*
 * Binds four fields of LogItemViewBinder.ViewHolder by id: the date and content TextViews and the
 * top and bottom line views. unbind clears all four again, so the holder drops its view
 * references.
 */
package com.h3c.magic.router.mvp.ui.system.bind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class LogItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private LogItemViewBinder.ViewHolder target;

  @UiThread
  public LogItemViewBinder$ViewHolder_ViewBinding(LogItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'tvContent'", TextView.class);
    // findRequiredView only needs a View, so the two line views get no type check, unlike the
    // TextViews above.
    target.vLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'vLineTop'");
    target.vLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'vLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogItemViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvContent = null;
    target.vLineTop = null;
    target.vLineBottom = null;
  }
}
