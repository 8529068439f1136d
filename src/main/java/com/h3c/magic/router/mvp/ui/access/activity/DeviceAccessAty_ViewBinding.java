/*
 * Connects DeviceAccessAty to its layout for ButterKnife. The constructor looks up the indicator,
 * pager and clear button, failing if a required view is missing or has the wrong type, and
 * attaches click handlers that call clicClear and clickBack. The clickable views are kept so
 * unbind can detach their listeners and null the activity fields.
 */
package com.h3c.magic.router.mvp.ui.access.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.commonres.view.HomeViewPager;
import com.h3c.magic.router.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeviceAccessAty_ViewBinding implements Unbinder {
  private DeviceAccessAty target;

  private View clearIvView;

  private View backView;

  @UiThread
  public DeviceAccessAty_ViewBinding(DeviceAccessAty target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.access_tab_mi, "field 'magicIndicator'", MagicIndicator.class);
    target.accessViewPager = Utils.findRequiredViewAsType(source, R.id.access_tab_vppager, "field 'accessViewPager'", HomeViewPager.class);
    view = Utils.findRequiredView(source, R.id.access_clean_iv, "field 'clearIv' and method 'clicClear'");
    target.clearIv = Utils.castView(view, R.id.access_clean_iv, "field 'clearIv'", ImageView.class);
    clearIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // posted re-enable, so a quick double tap reaches clicClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.head_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAccessAty target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.accessViewPager = null;
    target.clearIv = null;

    clearIvView.setOnClickListener(null);
    clearIvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
