/*
 * Links NetSetFragment's list, warning banner, header icon and texts, close button and close tip
 * to views in its inflated layout, and routes taps on the close button to closeConfirm. The
 * constructor runs on the UI thread after inflation; unbind clears every bound field and the
 * listener, and throws if the bindings were already cleared.
 */
package com.h3c.magic.router.mvp.ui.netset.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class NetSetFragment_ViewBinding implements Unbinder {
  private NetSetFragment target;

  private View closeView;

  @UiThread
  public NetSetFragment_ViewBinding(final NetSetFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.router_rv_netset_content, "field 'recyclerView'", RecyclerView.class);
    target.mRlWarn = Utils.findRequiredViewAsType(source, R.id.router_rl_netset_warn, "field 'mRlWarn'", RelativeLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvMode = Utils.findRequiredViewAsType(source, R.id.tv_current_mode, "field 'mTvMode'", TextView.class);
    target.mTvLinkStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_link_status, "field 'mTvLinkStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'closeConfirm'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", Button.class);
    // Kept so unbind can detach the click listener after the fragment's mBtnClose has been nulled.
    closeView = view;
    // The debouncing listener filters rapid repeated taps so closeConfirm is not called for each
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeConfirm();
      }
    });
    target.mTvCloseTip = Utils.findRequiredViewAsType(source, R.id.tv_close_tip, "field 'mTvCloseTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.recyclerView = null;
    target.mRlWarn = null;
    target.mIvIcon = null;
    target.mTvMode = null;
    target.mTvLinkStatus = null;
    target.mBtnClose = null;
    target.mTvCloseTip = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
