/*
 * Declares injection for DeviceListActivity and a builder that needs AppComponent and the list
 * screen's view before build().
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.DeviceListContract;
import com.h3c.magic.router.mvp.ui.devicelist.activity.DeviceListActivity;
import com.jess.arms.di.component.AppComponent;

public interface DeviceListComponent {

  void inject(DeviceListActivity activity);

  /**
   * Setter order is free, since each returns the same Builder.
   */
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(DeviceListContract.View view);

    DeviceListComponent build();
  }
}
