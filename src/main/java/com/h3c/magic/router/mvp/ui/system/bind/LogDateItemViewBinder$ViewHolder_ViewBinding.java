/*
 * Fills and clears the two TextView fields of LogDateItemViewBinder.ViewHolder. The constructor
 * looks each one up by id in the item view, and unbind nulls them again. ButterKnife.bind finds
 * this class by the holder's binary class name plus _ViewBinding.
 */
package com.h3c.magic.router.mvp.ui.system.bind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class LogDateItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private LogDateItemViewBinder.ViewHolder target;

  @UiThread
  public LogDateItemViewBinder$ViewHolder_ViewBinding(LogDateItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks either id or if a view there is not a TextView.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_week, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogDateItemViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvContent = null;
  }
}
