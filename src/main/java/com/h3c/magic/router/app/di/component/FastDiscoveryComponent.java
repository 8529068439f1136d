/*
 * Declares injection for FastDiscoveryActivity and exposes a subcomponent for its three fragments.
 * The builder takes the activity's view and AppComponent.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.FastDiscoveryContract;
import com.h3c.magic.router.mvp.ui.fastdiscovery.activity.FastDiscoveryActivity;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.AutoConnectFragment;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.ManualConnectFragment;
import com.h3c.magic.router.mvp.ui.fastdiscovery.fragment.SearchDevFragment;
import com.jess.arms.di.component.AppComponent;

public interface FastDiscoveryComponent {

  void inject(FastDiscoveryActivity aty);

  /**
   * Gives the fragments a separate injector rather than adding more inject overloads to this
   * component.
   */
  FastDiscoverySubComponent fastDiscoverySubComponent();

  interface Builder {
    Builder view(FastDiscoveryContract.View view);

    Builder appComponent(AppComponent appComponent);

    FastDiscoveryComponent build();
  }

  /**
   * One overload per fragment type. Java picks the overload by the argument's declared type when
   * compiled, so callers must pass ManualConnectFragment, SearchDevFragment or AutoConnectFragment
   * itself.
   */
  interface FastDiscoverySubComponent {

    void inject(ManualConnectFragment fragment);

    void inject(SearchDevFragment fragment);

    void inject(AutoConnectFragment fragment);

  }

}
