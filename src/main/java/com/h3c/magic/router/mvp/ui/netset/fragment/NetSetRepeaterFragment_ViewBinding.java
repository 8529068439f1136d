/*
 * Connects NetSetRepeaterFragment's fields to the list, refresh layout, close button and text
 * views in its layout, and clears them on unbind. Only the close button gets a click listener,
 * routed to close(), so only that view is kept in closeView for detaching later. A second unbind
 * throws IllegalStateException because target is nulled on the first.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class NetSetRepeaterFragment_ViewBinding implements Unbinder {
  private NetSetRepeaterFragment target;

  private View closeView;

  @UiThread
  public NetSetRepeaterFragment_ViewBinding(final NetSetRepeaterFragment target, View source) {
    this.target = target;

    View view;
    target.mLvWireless = Utils.findRequiredViewAsType(source, R.id.lv_repeater_wireless, "field 'mLvWireless'", ListView.class);
    target.mSrfRefresh = Utils.findRequiredViewAsType(source, R.id.srl_repeater_refresh, "field 'mSrfRefresh'", SwipeRefreshLayout.class);
    // The close button is both a field and a click source, so it is fetched as a plain View;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_repeater_close, "field 'mBtnClose' and method 'close'");
    target.mBtnClose = Utils.castView(view, R.id.btn_repeater_close, "field 'mBtnClose'", Button.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_repeater_canrepeater_title, "field 'mTvTitle'", TextView.class);
    target.mTvWifiCloseTip = Utils.findRequiredViewAsType(source, R.id.tv_wifi_close_warn, "field 'mTvWifiCloseTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSetRepeaterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvWireless = null;
    target.mSrfRefresh = null;
    target.mBtnClose = null;
    target.mTvTitle = null;
    target.mTvWifiCloseTip = null;

    // The listener is removed from the view itself so it no longer points at the fragment after
    // unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
