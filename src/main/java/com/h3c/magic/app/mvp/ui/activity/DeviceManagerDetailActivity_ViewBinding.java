/*
 * Binds the si_link_check view of DeviceManagerDetailActivity to its siLinkCheck field and to its
 * openLinkChek click handler, and undoes both in unbind.
 */
package com.h3c.magic.app.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h3c.android.h3cmagic.R;
import com.h3c.magic.commonres.view.SelectItem;

public class DeviceManagerDetailActivity_ViewBinding implements Unbinder {
  private DeviceManagerDetailActivity target;

  private View linkCheckView;

  @UiThread
  public DeviceManagerDetailActivity_ViewBinding(final DeviceManagerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.si_link_check, "field 'siLinkCheck' and method 'openLinkChek'");
    // castView throws if the view is not a SelectItem, so the layout must declare that id with
    // that type.
    target.siLinkCheck = Utils.castView(view, R.id.si_link_check, "field 'siLinkCheck'", SelectItem.class);
    linkCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLinkChek();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceManagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field releases the activity's reference to the view. A second unbind throws
    // before reaching this line.
    target.siLinkCheck = null;

    linkCheckView.setOnClickListener(null);
    linkCheckView = null;
  }
}
