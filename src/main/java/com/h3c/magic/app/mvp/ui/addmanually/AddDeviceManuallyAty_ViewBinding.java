/*
 * Connects AddDeviceManuallyAty to its inflated layout. The constructor finds the list and grid by
 * id and stores them in the activity's fields. It also attaches debouncing click listeners to the
 * back and right header views, which call clickBack and clickStore. unbind reverses all of this
 * once, clearing the fields and the listeners so the views no longer reach the activity.
 */
package com.h3c.magic.app.mvp.ui.addmanually;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;

public class AddDeviceManuallyAty_ViewBinding implements Unbinder {
  private AddDeviceManuallyAty target;

  private View headerBackView;

  private View headerRightView;

  @UiThread
  public AddDeviceManuallyAty_ViewBinding(final AddDeviceManuallyAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the quoted field name is used in
    // the error.
    target.mLvGoodType = Utils.findRequiredViewAsType(source, R.id.lv_good_type, "field 'mLvGoodType'", ListView.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "method 'clickBack'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right, "method 'clickStore'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStore(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceManuallyAty target = this.target;
    // A second call to unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvGoodType = null;
    target.mRvGoods = null;

    // The anonymous listeners hold the activity, so removing them drops that reference from the
    // header views.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
