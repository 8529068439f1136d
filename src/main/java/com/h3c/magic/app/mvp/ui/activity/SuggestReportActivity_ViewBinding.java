/*
 * Connects SuggestReportActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields and attaches click listeners that forward to
 * inviter and onClick. unbind reverses this once, clearing the fields and listeners, and throws if
 * it is called again.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class SuggestReportActivity_ViewBinding implements Unbinder {
  private SuggestReportActivity target;

  private View viewHeaderRight;

  private View viewHeaderBack;

  private View viewAllowCallback;

  @UiThread
  public SuggestReportActivity_ViewBinding(final SuggestReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view has a different type, so the
    // layout must contain each of these views.
    target.tvSuggestMsgLength = Utils.findRequiredViewAsType(source, R.id.tv_suggest_msg_length, "field 'tvSuggestMsgLength'", TextView.class);
    target.etSuggestMsg = Utils.findRequiredViewAsType(source, R.id.et_suggest_msg, "field 'etSuggestMsg'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.ed_nickname, "field 'etNickName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'etContact'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_suggest_pic, "field 'recyclerView'", RecyclerView.class);
    target.cbAllowCallback = Utils.findRequiredViewAsType(source, R.id.cb_allow_callback, "field 'cbAllowCallback'", CheckBox.class);
    target.headerTitleTv = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleTv'", TextView.class);
    // The submit header is both stored as a field and wired to inviter; the view is also kept so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.header_right, "field 'tvHeadRight' and method 'inviter'");
    target.tvHeadRight = Utils.castView(view, R.id.header_right, "field 'tvHeadRight'", TextView.class);
    viewHeaderRight = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviter();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolbar'", Toolbar.class);
    // Back and the callback row share the activity's onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.header_back, "method 'onClick'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_allow_callback, "method 'onClick'");
    viewAllowCallback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestReportActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // touching views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestMsgLength = null;
    target.etSuggestMsg = null;
    target.etNickName = null;
    target.etContact = null;
    target.recyclerView = null;
    target.cbAllowCallback = null;
    target.headerTitleTv = null;
    target.tvHeadRight = null;
    target.toolbar = null;

    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
    viewAllowCallback.setOnClickListener(null);
    viewAllowCallback = null;
  }
}
