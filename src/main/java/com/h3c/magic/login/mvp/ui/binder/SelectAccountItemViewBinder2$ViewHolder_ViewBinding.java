/*
 * Wires a SelectAccountItemViewBinder2.ViewHolder to its row view. The constructor finds six
 * required views, casts each to its declared type, and attaches debounced click listeners that
 * forward the root layout to clickItem and the delete label to clickDelete. Both clickable views
 * are kept so their listeners can be detached later. unbind may run only once: it nulls every
 * holder field, removes both listeners and drops the references.
 */
package com.h3c.magic.login.mvp.ui.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.login.R;

public class SelectAccountItemViewBinder2$ViewHolder_ViewBinding implements Unbinder {
  private SelectAccountItemViewBinder2.ViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View rootClickView;

  private View deleteClickView;

  @UiThread
  public SelectAccountItemViewBinder2$ViewHolder_ViewBinding(
      final SelectAccountItemViewBinder2.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root_ll, "field 'llRoot' and method 'clickItem'");
    target.llRoot = Utils.castView(view, R.id.root_ll, "field 'llRoot'", LinearLayout.class);
    rootClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap reaches clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem(v);
      }
    });
    target.ivItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'ivItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.item_right_text, "field 'tvRightText'", TextView.class);
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.item_title_hint, "field 'tvHintText'", TextView.class);
    // The delete view is first found as a plain View, so one reference can both fill tvDelete and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.item_delete, "field 'tvDelete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAccountItemViewBinder2.ViewHolder target = this.target;
    // A second unbind call throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.ivItemImg = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvHintText = null;
    target.tvDelete = null;

    // Removing the listeners breaks the link from the views back to the holder, whose fields were
    // nulled just above.
    rootClickView.setOnClickListener(null);
    rootClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
