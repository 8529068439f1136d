/*
 * Declares the injection entry for DetectionResultActivity and a builder that gathers AppComponent
 * and the result screen's view.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.DetectionResultContract;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionResultActivity;
import com.jess.arms.di.component.AppComponent;

public interface DetectionResultComponent {

  void inject(DetectionResultActivity activity);

  /**
   * Setters return the Builder, so calls chain before build().
   */
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(DetectionResultContract.View view);

    DetectionResultComponent build();
  }
}
