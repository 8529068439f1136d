/*
 * Declares injection for LedSetActivity and a builder that takes AppComponent and the LED settings
 * view.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.LedSetContract;
import com.h3c.magic.router.mvp.ui.ledset.activity.LedSetActivity;
import com.jess.arms.di.component.AppComponent;

public interface LedSetComponent {

  void inject(LedSetActivity ledSetAty);

  /**
   * Each setter returns the Builder, and build() produces the component.
   */
  interface Builder {

    Builder appComponent(AppComponent appComponent);

    Builder view(LedSetContract.View view);

    LedSetComponent build();
  }
}
