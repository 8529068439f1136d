/*
 * Declares injection for DeviceMainPageAty and a builder taking AppComponent and the main page
 * view.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.DeviceMainPageContract;
import com.h3c.magic.router.mvp.ui.mainpage.activity.DeviceMainPageAty;
import com.jess.arms.di.component.AppComponent;

public interface DeviceMainPageComponent {

  void inject(DeviceMainPageAty activity);

  /**
   * Both setters return the Builder for chaining; build() yields the component.
   */
  interface Builder {

    Builder appComponent(AppComponent appComponent);

    Builder view(DeviceMainPageContract.View view);

    DeviceMainPageComponent build();
  }
}
