/*
 * Connects DeviceListActivity's list, header views and small header to its layout, and sends
 * clicks on the back and search icons to clickBack and search. The constructor looks up each
 * required id under source and throws, naming the field, if the id is missing or the view has the
 * wrong type. Both clickable views are kept so unbind can detach their listeners after clearing
 * the target's five fields; unbind works only once.
 */
package com.h3c.magic.router.mvp.ui.devicelist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.magic.router.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  /**
   * Kept only so unbind can remove the listeners from the back and search views.
   */
  private View viewBack;

  private View viewSearch;

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dev_recycler, "field 'recyclerView'", RecyclerView.class);
    // back is both the ivBack field and a click target, so one lookup feeds the cast, the stored
    // viewBack and a debounced listener that ignores a quick second tap.
    view = Utils.findRequiredView(source, R.id.back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.dev_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dev_head_search, "field 'ivSearch' and method 'search'");
    target.ivSearch = Utils.castView(view, R.id.dev_head_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.llSmallHead = Utils.findRequiredViewAsType(source, R.id.dev_small_head_layout, "field 'llSmallHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields and
    // listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.tvHeadTitle = null;
    target.ivSearch = null;
    target.llSmallHead = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
