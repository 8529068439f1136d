/*
 * Declares a single injection method for GboostListActivity, with no builder.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.gboost.activity.GboostListActivity;

public interface GboostListComponent {

  void inject(GboostListActivity activity);
}
