/*
 * Declares how DetectionListActivity gets its dependencies: a builder takes AppComponent and the
 * screen's view before build().
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.contract.DetectionListContract;
import com.h3c.magic.router.mvp.ui.detection.activity.DetectionListActivity;
import com.jess.arms.di.component.AppComponent;

public interface DetectionListComponent {

  void inject(DetectionListActivity activity);

  /**
   * Both appComponent and view are inputs that callers supply before build().
   */
  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder view(DetectionListContract.View view);

    DetectionListComponent build();
  }
}
