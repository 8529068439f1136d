/*
 * Declares a single injection method for GboostActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.gboost.activity.GboostActivity;

public interface GboostComponent {

  void inject(GboostActivity activity);
}
