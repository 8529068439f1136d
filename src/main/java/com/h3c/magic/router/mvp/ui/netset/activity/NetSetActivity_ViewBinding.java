/*
 * Links NetSetActivity to its layout: it looks up the title and help views into the activity's
 * fields and routes clicks on the help, back and save views to the activity's click method. unbind
 * undoes this by clearing those fields and listeners.
 */
package com.h3c.magic.router.mvp.ui.netset.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class NetSetActivity_ViewBinding implements Unbinder {
  private NetSetActivity target;

  private View helpView;

  private View backView;

  private View saveView;

  @UiThread
  public NetSetActivity_ViewBinding(final NetSetActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the view is absent from the layout, naming the field or
    // method in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.router_tv_netset_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.router_iv_netset_help, "field 'mIvHelp' and method 'click'");
    target.mIvHelp = Utils.castView(view, R.id.router_iv_netset_help, "field 'mIvHelp'", ImageView.class);
    helpView = view;
    // A debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.router_rl_netset_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.router_tv_netset_save, "method 'click'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetSetActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvHelp = null;

    helpView.setOnClickListener(null);
    helpView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
