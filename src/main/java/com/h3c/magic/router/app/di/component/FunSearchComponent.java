/*
 * Declares injection for FunSearchActivity and a builder that needs the search view and
 * AppComponent.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.FunSearchContract;
import com.h3c.magic.router.mvp.ui.search.activity.FunSearchActivity;
import com.jess.arms.di.component.AppComponent;

public interface FunSearchComponent {

  void inject(FunSearchActivity aty);

  /**
   * Setters chain, and build() returns the FunSearchComponent.
   */
  interface Builder {
    Builder view(FunSearchContract.View view);

    Builder appComponent(AppComponent appComponent);

    FunSearchComponent build();
  }

}
