/*
 * Binds the views of one invite-record row into the NormalViewHolder's fields and routes taps on
 * the right-hand text and the delete label to the holder's clickAccessInvite and clickDelete. Nine
 * views are looked up by id in source. The two clickable ones are also kept here so unbind can
 * detach their listeners after nulling the holder's fields, and unbind throws if called a second
 * time.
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

import com.h3c.magic.commonres.view.SwipeMenuLayout;
import com.h3c.magic.login.R;

public class InviteRecordRecyclerAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private InviteRecordRecyclerAdapter.NormalViewHolder target;

  private View rightTextView;

  private View deleteView;

  @UiThread
  public InviteRecordRecyclerAdapter$NormalViewHolder_ViewBinding(final InviteRecordRecyclerAdapter.NormalViewHolder target,
                                                                  View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes ButterKnife's Utils throw with the quoted field
    // description, so the row layout must contain all nine ids.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'llRoot'", LinearLayout.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipe_menu_layout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.ivItemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'ivItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_right_text, "field 'tvRightText' and method 'clickAccessInvite'");
    target.tvRightText = Utils.castView(view, R.id.item_right_text, "field 'tvRightText'", TextView.class);
    rightTextView = view;
    // Debounced, so a repeat tap that arrives before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAccessInvite(p0);
      }
    });
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.item_title_hint, "field 'tvHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_delete, "field 'deleteTv' and method 'clickDelete'");
    target.deleteTv = Utils.castView(view, R.id.item_delete, "field 'deleteTv'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete(p0);
      }
    });
    // topView and bottomView are bound as plain Views without a cast; the adapter only toggles
    // them between visible and gone.
    target.topView = Utils.findRequiredView(source, R.id.access_top_margin, "field 'topView'");
    target.bottomView = Utils.findRequiredView(source, R.id.access_bottom_margin, "field 'bottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRecordRecyclerAdapter.NormalViewHolder target = this.target;
    // Because this.target is nulled first, a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.swipeMenuLayout = null;
    target.ivItemImg = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvHintText = null;
    target.deleteTv = null;
    target.topView = null;
    target.bottomView = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
