/*
 * Declares injection into UserEditActivity, with a builder that needs its view and the
 * AppComponent before build.
 */
package com.h3c.magic.app.di.component;

import com.h3c.magic.app.mvp.contract.UserEditContract;
import com.h3c.magic.app.mvp.ui.activity.UserEditActivity;
import com.jess.arms.di.component.AppComponent;

public interface UserEditComponent {
  void inject(UserEditActivity activity);

  interface Builder {
    Builder withView(UserEditContract.View view);
    Builder withAppComponent(AppComponent appComponent);
    UserEditComponent build();
  }
}
