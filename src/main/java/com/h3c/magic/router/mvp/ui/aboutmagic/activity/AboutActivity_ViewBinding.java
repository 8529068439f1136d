/*
 * Connects an AboutActivity to its inflated layout: the constructor finds the list and the root
 * layout by id and wires the back and icon views to clickBack and iconClick, and unbind undoes all
 * of it. The two clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.h3c.magic.router.mvp.ui.aboutmagic.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  private View iconView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Throws if the id is not found under source, naming the field in the message.
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.router_rv_about_content, "field 'mRvContent'", RecyclerView.class);
    target.mRlAbout = Utils.findRequiredViewAsType(source, R.id.router_rl_about, "field 'mRlAbout'", RelativeLayout.class);
    backView = Utils.findRequiredView(source, R.id.router_iv_about_back, "method 'clickBack'");
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, then
    // forwards to the activity method.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    iconView = Utils.findRequiredView(source, R.id.router_iv_icon, "method 'iconClick'");
    iconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mRlAbout = null;

    backView.setOnClickListener(null);
    backView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
