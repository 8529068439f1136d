/*
 * Declares injection for ExaminationActivity and a builder that takes AppComponent and the
 * examination view.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.ExaminationContract;
import com.h3c.magic.router.mvp.ui.examination.activity.ExaminationActivity;
import com.jess.arms.di.component.AppComponent;

public interface ExaminationComponent {

  void inject(ExaminationActivity activity);

  /**
   * Both inputs are given through chained setters before build().
   */
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(ExaminationContract.View view);

    ExaminationComponent build();
  }
}
