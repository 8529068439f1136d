/*
 * Declares injection for DeviceAccessAty plus a nested subcomponent that serves its online and
 * offline fragments; the builder takes the view and AppComponent.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.DeviceAccessContract;
import com.h3c.magic.router.mvp.ui.access.activity.DeviceAccessAty;
import com.h3c.magic.router.mvp.ui.access.fragment.OfflineDeviceAccessFrag;
import com.h3c.magic.router.mvp.ui.access.fragment.OnlineDeviceAccessFrag;
import com.jess.arms.di.component.AppComponent;

public interface DeviceAccessComponent {

  void inject(DeviceAccessAty activity);

  /**
   * Returns the object whose inject overloads fill OnlineDeviceAccessFrag and
   * OfflineDeviceAccessFrag.
   */
  DeviceAccessSubComponent deviceAccessSubComponent();

  interface Builder {
    Builder view(DeviceAccessContract.View view);

    Builder appComponent(AppComponent appComponent);

    DeviceAccessComponent build();
  }

  /**
   * The overload is chosen by the argument's declared type when compiled, so a fragment passed as
   * a supertype won't match either method.
   */
  interface DeviceAccessSubComponent {

    void inject(OnlineDeviceAccessFrag fragment);

    void inject(OfflineDeviceAccessFrag fragment);

  }

}
