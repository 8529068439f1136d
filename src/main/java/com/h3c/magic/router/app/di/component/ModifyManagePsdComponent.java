/*
 * Declares injection for ModifyManagePasswordActivity and a builder taking the
 * ModifyManagePsdContract view and AppComponent.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.ModifyManagePsdContract;
import com.h3c.magic.router.mvp.ui.system.activity.ModifyManagePasswordActivity;
import com.jess.arms.di.component.AppComponent;

public interface ModifyManagePsdComponent {

  void inject(ModifyManagePasswordActivity aty);

  /**
   * Setters chain, with the view first here, and build() returns the component.
   */
  interface Builder {
    Builder view(ModifyManagePsdContract.View view);

    Builder appComponent(AppComponent appComponent);

    ModifyManagePsdComponent build();
  }
}
