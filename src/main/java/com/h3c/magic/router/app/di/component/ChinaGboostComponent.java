/*
 * Declares two separate injection methods, one for ChinaGboostActivity and one for
 * ChinaGboostListActivity, served by a single component.
 */
package com.h3c.magic.router.app.di.component;

import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostActivity;
import com.h3c.magic.router.mvp.ui.gboost.activity.ChinaGboostListActivity;

public interface ChinaGboostComponent {
    void injectChinaGboostActivity(ChinaGboostActivity chinaGboostActivity);

    void injectChinaGboostListActivity(ChinaGboostListActivity chinaGboostListActivity);
}
