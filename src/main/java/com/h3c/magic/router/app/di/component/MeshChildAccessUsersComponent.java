/*
 * Declares injection for MeshRouterAccessUsersAty, with a builder whose view type is
 * MeshRouterAccessUsersContract.View, while the component name uses MeshChild.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.MeshRouterAccessUsersContract;
import com.h3c.magic.router.mvp.ui.mesh.activity.MeshRouterAccessUsersAty;
import com.jess.arms.di.component.AppComponent;

public interface MeshChildAccessUsersComponent {

  void inject(MeshRouterAccessUsersAty activity);

  /**
   * AppComponent and the view are both given before build().
   */
  interface Builder {

    Builder appComponent(AppComponent appComponent);

    Builder view(MeshRouterAccessUsersContract.View view);

    MeshChildAccessUsersComponent build();
  }
}
